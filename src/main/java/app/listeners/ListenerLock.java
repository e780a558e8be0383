package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.PZActivityManager;

/**
 * Activity lifecycle callbacks of PZActivityManager (kind 1): a created activity goes on top of the
 * activity stack and leaves it when destroyed, so getTopActivity sees the newest live one.
 */
public final class ListenerLock implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ListenerLock(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        PZActivityManager.activityStack.add(activity);
        PZActivityManager.logEvent(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PZActivityManager.logEvent(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PZActivityManager.activityStack.remove(activity);
        PZActivityManager.logEvent(activity, "onDestroy");
    }
}
