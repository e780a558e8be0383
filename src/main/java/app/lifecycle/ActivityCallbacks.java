package app.lifecycle;

import android.app.Activity;

/** What AppStatusHelper tells a registered monitor: app foreground/background and each activity event. */
public interface ActivityCallbacks {
    default void onForeground() {
    }

    default void onBackground() {
    }

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
