package httpcore;

/**
 * Stands in for the HTTP core's cache entry (the core the cached fetchers, http.cache, were
 * written against). A kept answer of a cached request: the answer (a pipeline.Response), when it needs fetching
 * again (startTime) and when it may no longer be used (endTime), epoch ms. The empty one (no data,
 * both times -2) stands for a miss.
 */
public final class CachedResponse {
    public final Object data;
    public final long startTime;
    public final long endTime;

    public CachedResponse(Object data, long startTime, long endTime) {
        this.data = data;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static CachedResponse empty() {
        return new CachedResponse(null, -2L, -2L);
    }

    /** Past its refresh time: still usable, but to be fetched again. */
    public boolean needsRefresh() {
        return startTime < System.currentTimeMillis();
    }

    /** Past its expiry: no longer to be used. */
    public boolean isExpired() {
        return endTime < System.currentTimeMillis();
    }
}
