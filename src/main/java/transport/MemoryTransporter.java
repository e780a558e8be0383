package transport;

import android.util.LruCache;

import cache.MemoryCacheEntry;
import app.log.LogHolder;
import pipeline.CacheRequest;
import pipeline.Packet;
import pipeline.Request;
import pipeline.MemoryResponse;
import httpcore.CachedResponse;
import params.CacheLookup;
import params.RequestParams;

public final class MemoryTransporter extends BaseTransporter {

    /**
     * Shared in-process cache of at most 20 entries by LruCache's default count sizing.
     */
    public static final LruCache cache = new LruCache<String, MemoryCacheEntry>(20);

    public static MemoryResponse readFromCache(CacheRequest request) {
        // The first get counts as a hit and changes the recency order before the second get.
        Object[] args = {request.getCacheKey(), cache.get(request.getCacheKey())};
        LogHolder.app.logDebugFormatted("MemoryTransporterMtp", "readFromCache key: %s, rsp: %s", args);
        Object cached = cache.get(request.getCacheKey());

        return new MemoryResponse((MemoryCacheEntry) cached);
    }

    /** Takes the requests whose answers are cached. */
    @Override
    public boolean accepts(Packet packet) {
        return packet instanceof CacheRequest;
    }

    /** Answers with what the memory cache keeps for the request (an empty MemoryResponse when nothing). */
    @Override
    public void transport(Request request, ConsumerListener consumerListener) {
        consumerListener.onResult(readFromCache((CacheRequest) request), this);
    }

    /** What the memory cache keeps for a cached request: its CachedResponse, or null when none or expired. */
    public static CacheLookup readFromCache(RequestParams params) {
        MemoryCacheEntry entry = (MemoryCacheEntry) cache.get(params.getCacheKey());
        Object value = entry != null ? entry.value : null;
        if (value instanceof CachedResponse && ((CachedResponse) value).isExpired()) {
            cache.remove(params.getCacheKey());
            value = null;
        }
        return new CacheLookup(value);
    }

    /** Keeps a cached request's answer in memory under its key. */
    public static void writeToCache(RequestParams params, CachedResponse response) {
        cache.put(params.getCacheKey(), new MemoryCacheEntry(response));
    }
}
