package telemetry

/** The transport's event store, as its start work reads it: the contexts that still hold events. */
interface ActiveContextStore {
    fun loadActiveContexts(): Iterable<TransportContext>
}
