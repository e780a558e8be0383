package lorvavel;

/**
 * Registered with the long-link service to hear push delivery statistics.
 */
public interface PushStatInfoListener {
}
