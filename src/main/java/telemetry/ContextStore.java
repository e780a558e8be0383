package telemetry;

import app.persist.EventRepository;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The transport graph's event store (TaskAdapter kind 28). The events themselves are kept by the
 * served runtime's store; this one holds the contexts with events that the program's own start work
 * (AdResultHolder kind 29) schedules again, and closing it drops them.
 */
public final class ContextStore implements ActiveContextStore, EventRepository {
    public final Object schema;
    public final Object packageName;
    private final Set<TransportContext> activeContexts = new CopyOnWriteArraySet<>();

    public ContextStore(Object schema, Object packageName) {
        this.schema = schema;
        this.packageName = packageName;
    }

    @Override
    public Iterable<TransportContext> loadActiveContexts() {
        return new ArrayList<>(activeContexts);
    }

    @Override
    public void close() {
        activeContexts.clear();
    }
}
