package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {

    /**
     * Copy-on-write lets listeners be iterated while others are added or removed.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static boolean enabled = false;

    /** The registry under the name the report tasks reach it by. */
    public static final ListenerRegistry INSTANCE = new ListenerRegistry() {
    };

    public java.util.List getListeners() {
        return listeners;
    }
}
