package transport;

/**
 * Watches the device guid handed out by the launch service.
 */
public interface GuidObserver {
}
