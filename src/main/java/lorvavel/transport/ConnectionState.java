package lorvavel.transport;

/**
 * Four connection states, declared in order from opening to stopped.
 */
public enum ConnectionState {
    OPENING,
    OPENED,
    STOPPING,
    STOPPED
}
