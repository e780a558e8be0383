package app.monitor;

/**
 * A monitor plugin's settings under its name (config.MetricSettings hands them out); a plugin does
 * nothing while enabled is off, which it is until the remote config turns it on. The default
 * configs (MonitorFactory) also give how many reports are kept, the share sampled (of sessions
 * and of events) and the threshold that makes an event.
 */
public class MetricConfig implements Cloneable {
    public final String name;
    public boolean enabled;
    public int maxReportNum;
    public float sampleRatio;
    public float eventSampleRatio;
    public int threshold;

    public MetricConfig(String name) {
        this.name = name;
    }

    public MetricConfig(String name, boolean enabled, int maxReportNum, float sampleRatio) {
        this.name = name;
        this.enabled = enabled;
        this.maxReportNum = maxReportNum;
        this.sampleRatio = sampleRatio;
    }

    public MetricConfig(String name, int maxReportNum, float sampleRatio, int threshold) {
        this.name = name;
        this.maxReportNum = maxReportNum;
        this.sampleRatio = sampleRatio;
        this.threshold = threshold;
    }

    public MetricConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        this.name = name;
        this.maxReportNum = maxReportNum;
        this.sampleRatio = sampleRatio;
        this.eventSampleRatio = eventSampleRatio;
        this.threshold = threshold;
    }

    /** A copy of these settings, of the same class, that a caller may change freely. */
    public MetricConfig copy() {
        try {
            return (MetricConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every how many minutes a periodic metric reports: "battery_metric" keeps it in threshold
     * (MetricConfigProvider gives 1).
     */
    public int getReportInterval() {
        return threshold;
    }

    /**
     * "big_bitmap" keeps in threshold how many percent of its view a bitmap may be before it is
     * reported (the listener takes at least 150).
     */
    public int getThresholdPercent() {
        return threshold;
    }
}
