/*
 * Forwards activity lifecycle events to an ActivityListener and keeps the simple class name of the
 * activity that was last resumed. On resume it records that name and reports it. On pause it
 * clears the name only when the paused activity matches, then reports the current value, which may
 * be null. Foreground and background events pass straight through, and the other callbacks do
 * nothing.
 */
package app.monitor;

import android.app.Activity;
import android.text.TextUtils;

import om.ActivityCallbacks;

public final class ActivityLifecycleTracker implements ActivityCallbacks {
    public final ActivityListener listener;
    /**
     * Null until the first resume, and null again after the recorded activity pauses.
     */
    public String currentActivity = null;

    public ActivityLifecycleTracker(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreated(Activity activity) {}

    @Override
    public void onStarted(Activity activity) {}

    @Override
    public void onResumed(Activity activity) {
        currentActivity = activity.getClass().getSimpleName();
        listener.onActivityName(currentActivity);
    }

    @Override
    public void onPaused(Activity activity) {
        // Only clear the name if the paused activity is the one recorded as current
        if (TextUtils.equals(activity.getClass().getSimpleName(), currentActivity)) {
            currentActivity = null;
        }
        // Reported even when nothing changed, so the listener can get the same name twice in a
        // row.
        listener.onActivityName(currentActivity);
    }

    @Override
    public void onStopped(Activity activity) {}

    @Override
    public void onSaveInstanceState(Activity activity) {}

    @Override
    public void onDestroyed(Activity activity) {}

    @Override
    public void onForeground() {
        listener.onForeground();
    }

    @Override
    public void onBackground() {
        listener.onBackground();
    }
}
