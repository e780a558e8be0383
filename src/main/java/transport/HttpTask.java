package transport;

/**
 * A task that is sent over HTTP to its URL.
 */
public interface HttpTask extends Task {
    String getUrl();
}
