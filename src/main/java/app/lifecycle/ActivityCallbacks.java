package app.lifecycle;

import android.app.Activity;

/** What AppStatusHelper tells a registered monitor: app foreground/background and each activity event. */
public interface ActivityCallbacks {
    default void onForeground() {
    }

    default void onBackground() {
    }

    /** A recorder's capture switched back on (the replay manager calls it on foreground). */
    default void resume() {
    }

    /** A recorder's capture switched off (the replay manager calls it on background). */
    default void pause() {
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
