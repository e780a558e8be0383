package app.monitor;

/**
 * The "looper_stack" metric: whether and how often main-thread stacks are sampled while a message
 * runs late.
 */
public class LooperStackOptions extends MetricConfig {
    public boolean collectStack;
    public boolean traceQuickly;
    public long stackIntervalMs;
    public boolean foregroundOnly;
    public int maxStackDepth;
    public long minLagMs;
    public long reportIntervalMs;
    public boolean detectMessages;
    public String messageMode;
    /** Detailed stacks (on unless set). */
    public boolean detailEnabled = true;
    /** Strict sampling (off unless set). */
    public boolean strictEnabled;

    public LooperStackOptions(String name, int maxReportNum, float sampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, threshold);
    }
}
