package app.monitor;

/**
 * The "traffic_detail" metric: traffic thresholds overall and per app state, the share of
 * foreground and background traffic looked at, and the filter of what is counted.
 */
public class TrafficDetailConfig extends MetricConfig {
    public int warnThreshold;
    public int minThreshold;
    public int foregroundThreshold;
    public int backgroundThreshold;
    public float foregroundRatio;
    public float backgroundRatio;
    public com.dallevex.mtp.hyns.p_2 filter;

    public TrafficDetailConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
