/*
 * Replacement of MVVMHabit's Messenger (here named frame.mvvm.core.bus.EventBus): the message bus
 * MyBaseActivity unregisters its view model from. Nothing in the app registers a recipient, so
 * unregister only drops whatever a recipient may hold.
 */
package frame.mvvm.core.bus;

import java.util.HashMap;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, Object> recipients = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void unregister(Object recipient) {
        if (recipient != null) {
            recipients.remove(recipient);
        }
    }
}
