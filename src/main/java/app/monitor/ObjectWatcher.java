package app.monitor;

/**
 * Hears the lifecycle of the objects a leak watcher follows: c an activity created, d an activity
 * destroyed, f a fragment created, i a fragment destroyed (ActivityLeakTracker hands them on).
 */
public interface ObjectWatcher {
    void c(Object obj);

    void d(Object obj);

    void f(Object obj);

    void i(Object obj);
}
