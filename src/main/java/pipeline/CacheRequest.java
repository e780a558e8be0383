package pipeline;

/**
 * A request whose answer the cache transporters keep (FileTransporter on disk, MemoryTransporter in
 * memory): the key it is kept under, the cache directory, and how long a kept answer is fresh
 * (refresh) and usable at all (expire).
 */
public class CacheRequest extends Request {
    private final String cacheKey;
    private final String cacheDir;
    private final long cacheRefreshTimeMillis;
    private final long cacheExpireTimeMillis;

    public CacheRequest(String cacheKey, String cacheDir, long cacheRefreshTimeMillis, long cacheExpireTimeMillis) {
        this.cacheKey = cacheKey;
        this.cacheDir = cacheDir;
        this.cacheRefreshTimeMillis = cacheRefreshTimeMillis;
        this.cacheExpireTimeMillis = cacheExpireTimeMillis;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public long getCacheRefreshTimeMillis() {
        return cacheRefreshTimeMillis;
    }

    public long getCacheExpireTimeMillis() {
        return cacheExpireTimeMillis;
    }
}
