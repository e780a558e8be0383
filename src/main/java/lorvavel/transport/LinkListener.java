package lorvavel.transport;

/**
 * Receives pushed messages and integer link-state changes.
 */
public interface LinkListener {
    void onPush(PushMessage push);
    void onLinkStateChange(int state);
}
