/*
 * Activity listener that posts a TaskRunnable, built from itself and 16, to ReportHandlers each
 * time an activity resumes; ReportManagerHolder fills in its fields.
 */
package app.monitor3;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.dispatch7.SwitchableHolder;
import app.task3.TaskRunnable;

import handlers.ReportHandlers;

import java.util.concurrent.ConcurrentHashMap;

public final class HeartBeatListener extends ActivityEvent
{
    public SwitchableHolder storage;
    public volatile boolean started;
    public ConcurrentHashMap stashMap;

    @Override
    public final void onActivityResumed(Activity activity) {
        ReportHandlers.post(new TaskRunnable(this,16));
    }
}
