package app.schedule;

/**
 * The transport runtime's event scheduler (AnalyticsParam kind 3's product): the executor, backend
 * registry, work scheduler, event store and guard it schedules with.
 */
public final class EventScheduler implements UploadScheduler {
    public final Object executor;
    public final Object backendRegistry;
    public final Object workScheduler;
    public final Object eventStore;
    public final Object guard;

    public EventScheduler(Object executor, Object backendRegistry, Object workScheduler, Object eventStore, Object guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
