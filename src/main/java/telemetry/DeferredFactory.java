package telemetry;

/** Where a transport's events go (a backend destination). */
public interface DeferredFactory {
}
