/*
 * A LinkedBlockingQueue capped at the capacity given to its constructor, with no added behavior.
 */
package app.device.protocol.util;

import java.util.concurrent.LinkedBlockingQueue;

// 有容量上限的队列：满了offer返回false，空了poll返回null
public class BoundedQueue<E> extends LinkedBlockingQueue<E> {
    public BoundedQueue(int capacity) {
        super(capacity);
    }
}
