package trace;

import java.util.UUID;

/** Gives each metric upload its trace id: a new random id a call. */
public final class TraceIdProvider {
    private TraceIdProvider() {
    }

    public static FlagSupplier getTraceId() {
        FlagSupplier traceId = new FlagSupplier();
        traceId.traceId = UUID.randomUUID().toString().replace("-", "");
        return traceId;
    }
}
