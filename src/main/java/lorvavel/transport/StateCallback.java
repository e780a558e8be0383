package lorvavel.transport;

/**
 * Told the previous state and whether the change is a reconnect.
 */
public interface StateCallback {
    void onStateChanged(int oldState, boolean isReconnect);
}
