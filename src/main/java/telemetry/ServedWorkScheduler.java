package telemetry;

/**
 * The transport graph's work scheduler (DispatchHolder kind 12): a context's upload is handed on to
 * the served runtime's uploader, which sends the context's stored events (attempt counts from 1).
 */
public final class ServedWorkScheduler implements WorkScheduler {
    public final Object contextProvider;
    public final Object eventStore;
    public final Object config;

    public ServedWorkScheduler(Object contextProvider, Object eventStore, Object config) {
        this.contextProvider = contextProvider;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public void schedule(TransportContext context, int attempt) {
        ServedTransport.runtime(contextProvider).getUploader()
                .upload(ServedTransport.toServed(context), attempt, () -> { });
    }
}
