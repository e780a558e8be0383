package app.monitor;

/**
 * The "java_memory_ceiling_hprof" metric: how many heap dumps are taken, retried and analysed, and
 * whether the dump file is kept.
 */
public class HprofConfig extends MetricConfig {
    public int dumpLimit;
    public int retryLimit;
    public int analyzeLimit;
    public boolean keepHprof;

    public HprofConfig(String name, int maxReportNum, float sampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, threshold);
    }
}
