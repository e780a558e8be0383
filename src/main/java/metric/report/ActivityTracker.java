/*
 * Counts started activities so the monitor core learns when the app enters and leaves the
 * foreground. The constructor seeds the count by reading the activity thread's records through
 * reflection, and queues a MonitorTask with code 0 if any record is not stopped. After that, each
 * start from zero queues code 0, and each stop that brings the count back to zero queues code 1
 * and marks the session inactive. The casts need monitor.monitor to hold a MonitorCore, which
 * HybridMonitor.init sets before it creates the tracker.
 */
package metric.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import app.monitor.TaskExecutor;
import app.task3.MonitorCore;
import app.task3.MonitorTask;
import app.task3.SessionState;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final HybridMonitor monitor;
    public int startedCount;

    public ActivityTracker(HybridMonitor report) {
        monitor = report;
        int count = 0;
        // Any reflection failure, such as a hidden field that is missing or access that is denied,
        // is swallowed, and count keeps whatever was tallied so far, possibly 0.
        try {
            Class<?> atCls = Class.forName("android.app.ActivityThread");
            Method getAT = atCls.getMethod("currentActivityThread");
            Object activityThread = getAT.invoke(null);
            Field mActivitiesF = atCls.getDeclaredField("mActivities");
            mActivitiesF.setAccessible(true);
            Object mActivities = mActivitiesF.get(activityThread);
            // mActivities: ArrayMap<IBinder, ActivityClientRecord>
            if (mActivities != null) {
                for (Object r : ((ArrayMap<?, ?>) mActivities).values()) {
                    // 取 stopped
                    Field stoppedF = r.getClass().getDeclaredField("stopped");
                    stoppedF.setAccessible(true);
                    // A record that is not stopped counts as started; for example, one resumed and
                    // one stopped activity give a count of 1.
                    boolean stopped = stoppedF.getBoolean(r);
                    if (!stopped) count++;
                }
            }
        } catch (Exception ignore) {
        }
        startedCount = count;
        if (startedCount > 0) {
            TaskExecutor.execute(new MonitorTask((MonitorCore) monitor.monitor, 0));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from 0 to 1 queues the foreground task, so moving between two activities
        // queues nothing: B starts (1 to 2) before A stops (2 to 1).
        if (startedCount == 0) {
            TaskExecutor.execute(new MonitorTask((MonitorCore) monitor.monitor, 0));
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            TaskExecutor.execute(new MonitorTask((MonitorCore) monitor.monitor, 1));
            SessionState session = ((MonitorCore) monitor.monitor).session;
            if (session != null) {
                session.active = false;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Do nothing
    }
}
