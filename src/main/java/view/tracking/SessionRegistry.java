/*
 * Shared registry of two raw lists. activeViews receives lock and state broadcasts, while
 * focusedViews is checked for window focus and receives last-event times.
 */
package view.tracking;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE;

    public final ArrayList activeViews;

    public final ArrayList focusedViews;

    static {
        INSTANCE = new SessionRegistry();
    }

    public SessionRegistry() {
        this.activeViews = new ArrayList();
        this.focusedViews = new ArrayList();
    }
}
