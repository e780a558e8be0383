package cache;

/** One answer kept in MemoryTransporter's cache. */
public final class MemoryCacheEntry {
    public final Object value;

    public MemoryCacheEntry(Object value) {
        this.value = value;
    }
}
