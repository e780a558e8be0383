package telemetry.model;

import java.util.List;

/** One log source and its dropped-event counts (LogEventEncoder). */
public final class LogSourceMetricsData {
    public final String logSource;
    public final List<LogEventDroppedData> logEventDropped;

    public LogSourceMetricsData(String logSource, List<LogEventDroppedData> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
