package app.monitor5;

import android.app.Activity;

/**
 * Activity start, stop and destroy, as a monitor hears them once it is added to
 * lifecycle.AppStatusHelper (which calls the om.ActivityCallbacks forms); each does nothing
 * unless a subclass overrides it.
 */
public abstract class LifecycleCallbacks2 implements om.ActivityCallbacks {
    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    @Override
    public void onStarted(Activity activity) {
        onStart(activity);
    }

    @Override
    public void onStopped(Activity activity) {
        onStop(activity);
    }

    @Override
    public void onDestroyed(Activity activity) {
        onDestroy(activity);
    }
}
