package http;

/**
 * The embedded HTTP client's response cache policy (HttpClientSettings.cache). DEFAULT is the one a
 * new client gets: answers are not kept.
 */
public final class CachePolicy {
    public static final CachePolicy DEFAULT = new CachePolicy(false);

    /** Whether answers are kept for later requests. */
    public final boolean storeResponses;

    public CachePolicy(boolean storeResponses) {
        this.storeResponses = storeResponses;
    }
}
