/*
 * Connects ActivityLeakTracker to a watch queue. s registers this watcher with the tracker and t
 * removes it. Two of the four object callbacks hand any non-null object to the queue's watch
 * method, and the other two ignore their argument. The enabled flag of the activity_leak config
 * decides whether watching is on.
 */
package app.monitor;

import config.ConfigManager;

public final class ActivityLeakWatcher
        extends androidx.compose.foundation.lazy.layout.j0_2 implements ObjectWatcher {

    @Override
    public final void c(Object obj) {
    }

    @Override
    public final void d(Object obj) {
        if (obj != null) {
            ((WatchQueue) b_3).watch(obj);
        }
    }

    @Override
    public final void f(Object obj) {
    }

    @Override
    public final void i(Object obj) {
        if (obj != null) {
            ((WatchQueue) b_3).watch(obj);
        }
    }

    @Override
    public final boolean l() {
        LeakConfig cfg = (LeakConfig) ConfigManager.INSTANCE.getConfig("activity_leak").value;
        return cfg.enabled;
    }

    @Override
    public final boolean s() {
        ActivityLeakTracker.INSTANCE.addWatcher(this);
        return true;
    }

    @Override
    public final void t() {
        ActivityLeakTracker.INSTANCE.removeWatcher(this);
    }

    public ActivityLeakWatcher(Object provider, int type) {
        super(provider, type);
    }
}
