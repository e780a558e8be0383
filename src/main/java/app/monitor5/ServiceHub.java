package app.monitor5;

/**
 * A holder of untyped slots that several jobs share, each reading its own: the video-report timer
 * service keeps its task futures (id to Future) in primary, the task-id counter in secondary and
 * its scheduler in quaternary (app.session.ForegroundSessionTimer, app.diag.DispatchTask).
 */
public final class ServiceHub {
    public Object kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    /** The ZUI device-ID client's connected service (ServiceConnectionDispatcher kind 4), null while none. */
    public Object service;
    /** Told (a callbacks.ConnectionCallback) when that service connects. */
    public Object callback;

    /** The hub the report tasks count their results in (AbstractReportTask). */
    private static final ServiceHub reportHub = new ServiceHub();

    private final java.util.concurrent.ConcurrentHashMap<ReportType, java.util.concurrent.atomic.AtomicInteger> succeeded =
            new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.ConcurrentHashMap<ReportType, java.util.concurrent.atomic.AtomicInteger> failed =
            new java.util.concurrent.ConcurrentHashMap<>();

    public static ServiceHub getInstance() {
        return reportHub;
    }

    public void onTaskSucceeded(ReportType type) {
        succeeded.computeIfAbsent(type, t -> new java.util.concurrent.atomic.AtomicInteger()).incrementAndGet();
    }

    public void onTaskFailed(ReportType type) {
        failed.computeIfAbsent(type, t -> new java.util.concurrent.atomic.AtomicInteger()).incrementAndGet();
    }

    /** The hub as its own provider hands it out (the consent component's dependency). */
    public ServiceHub zzb() {
        return this;
    }
}
