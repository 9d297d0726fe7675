/*
 * A Reactive Streams subscriber base that requests an unbounded amount on subscribe, logs errors
 * and does nothing on completion. Subclasses supply onNext.
 */
package app.util;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Flowable订阅者基类：订阅时请求全部数据，错误写日志
 */
public abstract class BaseSubscriber<T> implements Subscriber<T> {
    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.e("BaseSubscriber", t.toString());
    }

    @Override
    public void onComplete() {
    }
}
