/*
 * Creates the one shared HeartBeatListener when the class loads. It gives the listener an empty
 * stash map and the process-wide SwitchableHolder, then passes it to
 * HookHolder.hookInstance.dispatch.
 */
package app.monitor3;

import app.AppUtils;
import android.content.Context;

import app.brawl.hook.ActivityLifecycleHook;
import app.brawl.hook.HookHolder;
import app.dispatch7.SwitchableHolder;
import app.ipc2.ReportUtils;

import java.util.concurrent.ConcurrentHashMap;

import locks.StoreLock;

public abstract class ReportManagerHolder
{
    public static final HeartBeatListener tracker = new HeartBeatListener();

    static {
        ReportManagerHolder.tracker.stashMap = new ConcurrentHashMap();
        final Context context = AppUtils.getApplicationContext();
        // lazily creates the shared storage holder
        if (SwitchableHolder.instance == null) {
            // The second null check inside the StoreLock lock means that two threads loading at
            // once build only one SwitchableHolder.
            synchronized (StoreLock.class) {
                if (SwitchableHolder.instance == null) {
                    SwitchableHolder.instance = new SwitchableHolder(context);
                }
            }
        }
        SwitchableHolder storage = SwitchableHolder.instance;
        ReportManagerHolder.tracker.storage = storage;
        HeartBeatListener tracker = ReportManagerHolder.tracker;
        String tag = ActivityLifecycleHook.TAG;
        HookHolder.hookInstance.dispatch(tracker);
    }
}
