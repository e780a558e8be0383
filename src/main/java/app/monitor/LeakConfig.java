package app.monitor;

/**
 * The "activity_leak" metric: how many leaked objects are kept, the delay before a destroyed
 * object is checked, and whether a leak is dumped and analysed.
 */
public class LeakConfig extends MetricConfig {
    public int retainLimit;
    public boolean dumpEnabled;
    public long checkDelay;
    public boolean analyzeEnabled;

    public LeakConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
