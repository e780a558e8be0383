package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.PZActivityManager;
import app.init.AppStateObserver;
import app.log.VerificationLogger;
import app.splash2.AppStateRegistry;
import app.splash2.ForegroundState;

import java.util.ArrayList;

/**
 * Activity lifecycle callbacks of PZActivityManager (kind 1): a created activity goes on top of the
 * activity stack and leaves it when destroyed, so getTopActivity sees the newest live one. The
 * started activities tell the app's in/out observers (AppStateRegistry) when the first one starts
 * and when the last one stops (the other version's activity tracker, LifecycleDispatcher's default
 * branch, set aside in LifecycleDispatcher.kt).
 */
public final class ListenerLock implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public final ArrayList<Activity> startedActivities = new ArrayList<>();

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
        // Each activity is kept at most once, so a repeated onStart does not inflate the started set.
        if (!startedActivities.contains(activity)) {
            startedActivities.add(activity);
        }
        // The foreground notice fires only while the flag is false; setting it true below
        // suppresses repeats until the last stop sets it false again.
        if (!startedActivities.isEmpty() && !ForegroundState.flag) {
            if (activity.getComponentName() != null) {
                PZActivityManager.log.logFormatted(4, "noticeAppIsForeground: {}", activity.getComponentName().toString());
            }
            ForegroundState.logger.logRaw(4, "noticeAppIsForeground" + activity.getClass().getName());
            ForegroundState.flag = true;
            AppStateRegistry.isBackground = false;
            VerificationLogger registryLogger = AppStateRegistry.logger;
            registryLogger.logFormatted(4, "setAppIn, IsBackground: {}", false);
            ArrayList<AppStateObserver> listeners = AppStateRegistry.foregroundListeners;
            if (!listeners.isEmpty()) {
                registryLogger.logRaw(4, "\u901a\u77e5\u8fdb\u5165\u524d\u53f0\u7684\u76d1\u542c\u5668");
                for (AppStateObserver listener : listeners) {
                    // Null listener entries are skipped.
                    if (listener != null) {
                        listener.onAppVisibilityChanged();
                    }
                }
            }
        }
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
        startedActivities.remove(activity);
        // When the last started activity stops, the background notice fires once and resets the
        // flag for the next foreground transition.
        if (startedActivities.isEmpty()) {
            if (activity.getComponentName() != null) {
                PZActivityManager.log.logFormatted(4, "noticeAppIsBackground: {}", activity.getComponentName().toString());
            }
            ForegroundState.logger.logRaw(4, "noticeAppIsBackground  " + activity.getClass().getName());
            ForegroundState.flag = false;
            AppStateRegistry.isBackground = true;
            VerificationLogger registryLogger = AppStateRegistry.logger;
            registryLogger.logFormatted(4, "setAppOut, IsBackground: {}", true);
            ArrayList<AppStateObserver> listeners = AppStateRegistry.backgroundListeners;
            if (!listeners.isEmpty()) {
                registryLogger.logRaw(4, "\u901a\u77e5\u8fdb\u5165\u540e\u53f0\u7684\u76d1\u542c\u5668");
                for (AppStateObserver listener : listeners) {
                    if (listener != null) {
                        listener.onAppVisibilityChanged();
                    }
                }
            }
        }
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
