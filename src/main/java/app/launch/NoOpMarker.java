package app.launch;

/**
 * Marker interface.
 */
public interface NoOpMarker {
}
