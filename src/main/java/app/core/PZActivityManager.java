/*
 * Static activity registry: activityStack holds activities with the top one last, next to a
 * pending stack, a listener list, a ListenerLock and a logger.
 */
package app.core;

import android.app.Activity;

import app.listeners.ListenerLock;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.Stack;

public final class PZActivityManager {
    public static final Logger2 log = new Logger2("PZActivityManagerLog");

    public static final Stack activityStack = new Stack<>();

    public static final Stack pendingStack = new Stack<>();

    public static final ArrayList listeners = new ArrayList<>();

    public static final ListenerLock lifecycleCallbacks = new ListenerLock(1);

    /**
     * Returns the last element pushed, or null when the stack is empty.
     */
    public static Activity getTopActivity() {
        Stack stack;
        Activity activity;
        stack = activityStack;
        activity = null;
        if (stack != null) {
            if (!stack.isEmpty()) {
                activity = (Activity) stack.lastElement();
            }
        }
        return activity;
    }

    public static final void logEvent(Activity activity, String string) {
        String str = activity.getComponentName().getClassName();
        // Logs the activity's component class name followed by the given text, using the "{} {}"
        // pattern at level 4.
        log.logFormattedPair(4, "{} {}", str, string);
    }
}
