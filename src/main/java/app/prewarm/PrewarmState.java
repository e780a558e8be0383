package app.prewarm;

/**
 * The transport runtime's start work: on its executor, the contexts that still hold events are
 * scheduled again (app.dispatch4.DispatchRunnable kind 10); eventStore, scheduler and guard are
 * what that work reads.
 */
public final class PrewarmState {
    public final Object executor;
    public final Object eventStore;
    public final Object scheduler;
    public final Object guard;

    public PrewarmState(Object executor, Object eventStore, Object scheduler, Object guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
