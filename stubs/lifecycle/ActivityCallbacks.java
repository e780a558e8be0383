package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for an ad SDK's activity watcher (kind 3: the BidMachine SDK's; the SDK is not served): registered with
 * the application, it follows no activity since no ad is shown here.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
