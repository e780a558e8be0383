package app.request;

/**
 * A request waiting to fire: future is its scheduled handle, cleared when it fires, and callback
 * is what runs then (TimeSyncTimerTask in its pending-request role).
 */
public final class PendingRequest {
    public Object future;
    public Runnable callback;
}
