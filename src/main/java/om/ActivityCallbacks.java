package om;

import android.app.Activity;

/** A listener that AppStatusHelper.addListener takes: activity events and app foreground/background. */
public interface ActivityCallbacks {
    default void onCreated(Activity activity) {
    }

    default void onStarted(Activity activity) {
    }

    default void onResumed(Activity activity) {
    }

    default void onPaused(Activity activity) {
    }

    default void onStopped(Activity activity) {
    }

    default void onSaveInstanceState(Activity activity) {
    }

    default void onDestroyed(Activity activity) {
    }

    default void onForeground() {
    }

    default void onBackground() {
    }
}
