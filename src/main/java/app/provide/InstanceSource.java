package app.provide;

/**
 * Hands out an instance of the telemetry graph (the event store, the backends, the uploader, the
 * runtime) each time get() is called.
 */
public interface InstanceSource<T> {
    T get();
}
