package app.persist;

import java.io.Closeable;

/**
 * The telemetry event store as its component sees it: closing the component closes the store.
 */
public interface EventRepository extends Closeable {
}
