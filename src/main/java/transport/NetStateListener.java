package transport;

/**
 * The type under which a link-state dispatcher (app.booster.core.LinkStateDispatcher) is handed to
 * the network service as its listener of network state; nothing calls a member through it.
 */
public interface NetStateListener {
}
