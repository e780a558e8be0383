package app.monitor5;

import android.app.Activity;

/**
 * Activity creation and destruction as a monitor hears them once it is added to
 * lifecycle.AppStatusHelper: onCreated is handed on as onActivityCreated, and start, stop and
 * destroy as in LifecycleCallbacks2. Each does nothing unless a subclass overrides it.
 */
public abstract class ActivityCallbacks extends LifecycleCallbacks2 {
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onCreated(Activity activity) {
        onActivityCreated(activity);
    }
}
