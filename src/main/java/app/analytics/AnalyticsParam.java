package app.analytics;

import media.HeadersBuilder;

/**
 * The builder of the embedded HTTP client's request (net.jalvovia.Request2): url, method, header
 * lines, tag and the parsed URL when known. A new request (fresh = true) starts as a GET with no
 * headers; Request2.newBuilder fills every field itself.
 */
public final class AnalyticsParam implements app.provide.InstanceSource<Object> {
    public Object url;
    public Object method;
    public Object headers;
    public Object tag;
    public Object cachedUrl;

    /** Kind 3 (the transport graph's scheduler factory) and the transport (kind 0) keep their parts here. */
    public int kind;
    public Object[] parts;

    /**
     * The transport a TransportFactory makes: its context, name, payload encoding, transformer and the
     * runtime it sends through.
     */
    public AnalyticsParam(Object transportContext, Object name, Object encoding, Object transformer, Object runtime) {
        parts = new Object[] {transportContext, name, encoding, transformer, runtime};
    }

    /** Kind 3: the scheduler factory (executor, backend registry, work scheduler, event store, guard). */
    public AnalyticsParam(Object executor, Object backendRegistry, Object workScheduler, Object eventStore, Object guard, int kind) {
        this.kind = kind;
        parts = new Object[] {executor, backendRegistry, workScheduler, eventStore, guard};
    }

    /** Kind 3: a scheduler over the providers' current values. */
    @Override
    public Object get() {
        if (kind != 3) {
            return this;
        }
        Object[] values = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = parts[i] instanceof app.provide.InstanceSource ? ((app.provide.InstanceSource<?>) parts[i]).get() : parts[i];
        }
        return new app.schedule.EventScheduler(values[0], values[1], values[2], values[3], values[4]);
    }

    public AnalyticsParam(boolean fresh) {
        if (fresh) {
            method = "GET";
            headers = new HeadersBuilder();
        }
    }
}
