package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import config.ConfigHolder;

/**
 * Hands the app's activity and fragment lifecycle to the leak watchers: activity created (c) and
 * destroyed (d), fragment created (f) and destroyed (i). It listens to the application from the
 * first watcher on.
 */
public final class ActivityLeakTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLeakTracker INSTANCE = new ActivityLeakTracker();

    private final CopyOnWriteArrayList<ObjectWatcher> watchers = new CopyOnWriteArrayList<>();
    private Application registeredOn;

    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
            for (ObjectWatcher watcher : watchers) {
                watcher.f(fragment);
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
            for (ObjectWatcher watcher : watchers) {
                watcher.i(fragment);
            }
        }
    };

    private ActivityLeakTracker() {
    }

    public synchronized void addWatcher(ObjectWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        Application application = ConfigHolder.appInstance;
        if (registeredOn == null && application != null) {
            application.registerActivityLifecycleCallbacks(this);
            registeredOn = application;
        }
    }

    public synchronized void removeWatcher(ObjectWatcher watcher) {
        watchers.remove(watcher);
        if (watchers.isEmpty() && registeredOn != null) {
            registeredOn.unregisterActivityLifecycleCallbacks(this);
            registeredOn = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
        for (ObjectWatcher watcher : watchers) {
            watcher.c(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ObjectWatcher watcher : watchers) {
            watcher.d(activity);
        }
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
}
