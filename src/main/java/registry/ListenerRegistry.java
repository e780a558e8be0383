package registry;

import app.ipc2.Flushable;

/**
 * A set of listeners (EventNotifyManager's payload, an ObjectWrapper of kind 27): listeners are
 * added, and an event is handed to each of them.
 */
public interface ListenerRegistry {
    void addListener(Object listener);

    void notifyListeners(Flushable event);
}
