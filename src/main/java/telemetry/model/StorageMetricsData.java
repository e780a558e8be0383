package telemetry.model;

/** The event cache's current and maximum size in bytes (CacheSizeEncoder). */
public final class StorageMetricsData {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public StorageMetricsData(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
