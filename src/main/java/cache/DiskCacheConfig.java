package cache;

/** Settings of the disk cache: whether its failures are logged in detail. */
public final class DiskCacheConfig {
    public static volatile boolean enabled = false;

    private DiskCacheConfig() {
    }
}
