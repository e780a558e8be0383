package params;

/** What the memory cache holds for a request: the kept answer (an httpcore.CachedResponse), or null. */
public final class CacheLookup {
    public final Object value;

    public CacheLookup(Object value) {
        this.value = value;
    }
}
