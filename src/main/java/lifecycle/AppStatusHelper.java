package lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.lifecycle.ActivityCallbacks;

/**
 * The app's foreground/background state for the monitors: it follows the activities started and
 * stopped, keeps the current activity, and tells registered monitors and listeners of each change.
 */
public final class AppStatusHelper {
    public static final AppStatusHelper INSTANCE = new AppStatusHelper();
    /** The state names; lastState is an index into them (0 foreground, 1 background), -1 unknown. */
    public static final List<String> states = Arrays.asList("foreground", "background");
    public static volatile int lastState = -1;
    public static Application application;
    public static volatile Reference<Activity> currentActivityRef;

    private static final CopyOnWriteArraySet<ActivityCallbacks> callbacks = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<om.ActivityCallbacks> listeners = new CopyOnWriteArraySet<>();
    private static int startedCount;

    private AppStatusHelper() {
    }

    /** Follows the application's activities from now on, starting in the given state. */
    public static synchronized void init(Application app, boolean foreground) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        lastState = foreground ? 0 : 1;
        app.registerActivityLifecycleCallbacks(new Tracker());
    }

    public static boolean isForeground() {
        return lastState == 0;
    }

    /** Whether this process is in the foreground, by the system's importance of it. */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return isForeground();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return isForeground();
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Sets the state and tells everyone when it changed. */
    public static void notifyStatus(Application app, boolean foreground) {
        if (application == null) {
            init(app, foreground);
        }
        int state = foreground ? 0 : 1;
        if (state == lastState) {
            return;
        }
        lastState = state;
        for (ActivityCallbacks callback : callbacks) {
            if (foreground) {
                callback.onForeground();
            } else {
                callback.onBackground();
            }
        }
        for (om.ActivityCallbacks listener : listeners) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    public static void register(ActivityCallbacks callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public static void addListener(om.ActivityCallbacks listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(om.ActivityCallbacks listener) {
        listeners.remove(listener);
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityCreated(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (AppStatusHelper.class) {
                startedCount++;
            }
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityStarted(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onStarted(activity);
            }
            notifyStatus(application, true);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivityRef = new WeakReference<>(activity);
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityResumed(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityPaused(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            boolean background;
            synchronized (AppStatusHelper.class) {
                startedCount = Math.max(0, startedCount - 1);
                background = startedCount == 0;
            }
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityStopped(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onStopped(activity);
            }
            if (background) {
                notifyStatus(application, false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivitySaveInstanceState(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onSaveInstanceState(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Reference<Activity> current = currentActivityRef;
            if (current != null && current.get() == activity) {
                currentActivityRef = null;
            }
            for (ActivityCallbacks callback : callbacks) {
                callback.onActivityDestroyed(activity);
            }
            for (om.ActivityCallbacks listener : listeners) {
                listener.onDestroyed(activity);
            }
        }
    }
}
