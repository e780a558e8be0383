package telemetry.model;

import java.util.List;

/**
 * The client metrics one upload carries: the time window, each log source's metrics, the global
 * metrics and the app's namespace (ClientMetricsEncoder).
 */
public final class ClientMetricsData {
    public final TimeWindowData window;
    public final List<LogSourceMetricsData> logSourceMetrics;
    public final GlobalMetricsData globalMetrics;
    public final String appNamespace;

    public ClientMetricsData(TimeWindowData window, List<LogSourceMetricsData> logSourceMetrics,
            GlobalMetricsData globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
