package app.monitor;

/** Settings of the launch metric: whether its trace and detail are collected, and how many samples it keeps. */
public class LaunchMetricConfig extends MetricConfig {
    public boolean traceEnabled;
    public boolean detailEnabled;
    public int sampleLimit;

    public LaunchMetricConfig(String name, boolean enabled, int maxReportNum, float sampleRatio) {
        super(name, enabled, maxReportNum, sampleRatio);
    }
}
