package app.tracking;

/** Held (as its class) while a tracker is initialised, so that inits of one tracker never overlap. */
public final class TrackerLock {
    private TrackerLock() {
    }
}
