package pipeline;

import cache.MemoryCacheEntry;

/** The memory cache transporter's answer: the kept entry, or null when there is none. */
public class MemoryResponse extends Response {
    public final MemoryCacheEntry entry;

    public MemoryResponse(MemoryCacheEntry entry) {
        this.entry = entry;
    }
}
