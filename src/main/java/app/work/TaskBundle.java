package app.work;

import app.provide.InstanceSource;

import com.google.android.gms.internal.consent_sdk.d_2;

import telemetry.ServedTransport;

/**
 * Kind 2: the transport graph's uploader factory (OpenIdProvider). Its slots are what an uploader
 * works with (context, backend registry, event store, work scheduler, executor, guard, metrics
 * store); get() hands on to the served runtime's uploader, started on the context.
 */
public final class TaskBundle implements InstanceSource<Object> {
    public final Object context;
    public final Object backendRegistry;
    public final Object eventStore;
    public final Object workScheduler;
    public final Object executor;
    public final Object guard;
    public final Object metricsStore;
    public final int kind;

    public TaskBundle(Object context, Object backendRegistry, Object eventStore, Object workScheduler,
                      Object executor, Object guard, Object metricsStore, int kind) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.metricsStore = metricsStore;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new d_2(ServedTransport.runtime(context).getUploader());
    }
}
