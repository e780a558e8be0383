/*
 * Counts started activities through Android lifecycle callbacks and posts a ToggleTask to
 * MonitorExecutors when the app moves between having no started activity and having at least one.
 * The constructor seeds the count from activities the framework already holds as not stopped, so a
 * tracker registered late does not miss them. onActivityStarted posts a task with argument 0 on
 * the step from zero to one. onActivityStopped posts one with argument 1 on the step back to zero
 * and clears the running flag of the owner's Ticker. The owner's registry must already be a
 * SwitchState, since every post casts it.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import app.metric.SwitchState;
import app.metric.Ticker;
import app.metric.ToggleTask;
import app.monitor2.MonitorExecutors;

import java.lang.reflect.Field;
import java.util.Collection;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of started but not yet stopped activities; the stop handler keeps it from going below
     * zero.
     */
    public int startedCount;

    public final LifecycleTracker owner;

    public ActivityTracker(LifecycleTracker tracker) {
        owner=tracker;
        startedCount = 0;
        int i = 0;
        // Count activities that are already started, read from ActivityThread via reflection
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object invoke = cls.getMethod("currentActivityThread", null).invoke(null, null);
            Field declaredField = cls.getDeclaredField("mActivities");
            declaredField.setAccessible(true);
            Collection<?> values = ((ArrayMap) declaredField.get(invoke)).values();
            i = 0;
            for (Object record : values)
            {
                // Each activity record's private stopped flag decides whether it is counted; a
                // record that is not stopped counts as started.
                Field f =record.getClass().getDeclaredField("stopped");
                f.setAccessible(true);
                if (!f.getBoolean(record))
                {
                    i++;
                }
            }
        } catch (Exception e) {
        }
        // If reflection fails partway, the count keeps what was tallied so far: 0 if
        // ActivityThread could not be read, or 2 if two records were counted before the failure.
        this.startedCount = i;
        if (i > 0)
        {
            MonitorExecutors.post2(new ToggleTask((SwitchState)owner.registry, 0));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only a start from a zero count posts, so starting a second activity while one is already
        // started posts nothing.
        if (startedCount == 0) {
            MonitorExecutors.post2(new ToggleTask((SwitchState)owner.registry, 0));
        }
        startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop for an activity that was never counted leaves the count at zero.
        int i = Math.max(this.startedCount - 1, 0);
        this.startedCount = i;
        if (i == 0) {
            MonitorExecutors.post2(new ToggleTask((SwitchState)this.owner.registry, 1));
            // When the last started activity stops, the Ticker is halted here directly, in
            // addition to the posted task.
            Ticker ticker = ((SwitchState)this.owner.registry).controller;
            if (ticker != null)
            {
                ticker.running = false;
            }
        }
    }
}
