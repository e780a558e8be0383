package pipeline;

import cache.DiskCacheEntry;

/** A disk cache transporter's answer: the kept entry, or null when there is none. */
public class CacheResponse extends Response {
    public final Object entry;

    public CacheResponse(DiskCacheEntry entry) {
        this.entry = entry;
    }
}
