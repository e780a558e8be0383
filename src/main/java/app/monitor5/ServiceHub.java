package app.monitor5;

/**
 * A holder of untyped slots that several jobs share, each reading its own: the video-report timer
 * service keeps its task futures (id to Future) in primary, the task-id counter in secondary and
 * its scheduler in quaternary (app.session.ForegroundSessionTimer, app.diag.DispatchTask).
 */
public final class ServiceHub implements app.provide.InstanceSource<Object> {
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

    /** Kind 10 (the transport graph's start work): executor, event store, work scheduler, guard. */
    public ServiceHub() {
    }

    public ServiceHub(Object executor, Object eventStore, Object workScheduler, Object guard, int kind) {
        this.kind = kind;
        primary = executor;
        secondary = eventStore;
        tertiary = workScheduler;
        quaternary = guard;
    }

    /** Kind 10: the start work's state over the providers' current values. */
    public app.prewarm.PrewarmState get() {
        return new app.prewarm.PrewarmState(valueOf(primary), valueOf(secondary), valueOf(tertiary), valueOf(quaternary));
    }

    private static Object valueOf(Object slot) {
        return slot instanceof app.provide.InstanceSource ? ((app.provide.InstanceSource<?>) slot).get() : slot;
    }

    /**
     * Kind 11 (app.constants2.MetricStore's decay animation, a vectorized float decay spec): primary is the
     * float decay spec (fling.FloatDecaySpec, its target the fling calculator), secondary the value vector
     * MetricStore fills, tertiary the velocity vector and quaternary the target vector reused here.
     */
    public ServiceHub(Object floatDecaySpec) {
        this.kind = 11;
        primary = floatDecaySpec;
    }

    private fling.DecayResult flingOf(float velocity) {
        return ((fling.DecaySpec) ((fling.FloatDecaySpec) primary).target).resultFor(velocity);
    }

    /** Kind 11: each component's end value: its start plus the fling's distance in the velocity's direction. */
    public animation.FloatVector updatePosition(animation.FloatVector start, animation.FloatVector velocity) {
        if (quaternary == null) {
            quaternary = start.newInstance();
        }
        animation.FloatVector target = (animation.FloatVector) quaternary;
        for (int i = 0; i < target.getSize(); i++) {
            fling.DecayResult result = flingOf(velocity.get(i));
            target.set(start.get(i) + result.direction * result.distance, i);
        }
        return target;
    }

    /** Kind 11: each component's velocity at the play time (nanoseconds); 0 once its fling is over. */
    public animation.FloatVector updateVelocity(long playTimeNanos, animation.FloatVector start, animation.FloatVector velocity) {
        if (tertiary == null) {
            tertiary = start.newInstance();
        }
        animation.FloatVector out = (animation.FloatVector) tertiary;
        long playTimeMillis = playTimeNanos / 1000000L;
        for (int i = 0; i < out.getSize(); i++) {
            fling.DecayResult result = flingOf(velocity.get(i));
            float value = 0f;
            if (result.duration > 0 && playTimeMillis < result.duration) {
                float fraction = (float) playTimeMillis / result.duration;
                value = result.direction * decay.DecayCurve.pointAt(fraction).velocityCoefficient
                        * result.distance / result.duration * 1000f;
            }
            out.set(value, i);
        }
        return out;
    }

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
