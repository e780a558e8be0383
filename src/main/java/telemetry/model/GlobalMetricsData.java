package telemetry.model;

/** Metrics of the whole client: its storage metrics (StorageMetricsEncoder). */
public final class GlobalMetricsData {
    public final StorageMetricsData storageMetrics;

    public GlobalMetricsData(StorageMetricsData storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
