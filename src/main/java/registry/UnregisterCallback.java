package registry;

/**
 * Handed to an unregister call; implementations are notified of the result.
 */
public interface UnregisterCallback {
}
