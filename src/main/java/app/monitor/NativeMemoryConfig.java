package app.monitor;

/**
 * The "native_memory" metric: the allocation sizes that are tracked, the total ceiling, which
 * libraries are hooked, the mode and the filter of what is counted.
 */
public class NativeMemoryConfig extends MetricConfig {
    public long minAllocSize;
    public long maxAllocSize;
    public long maxTotalSize;
    public boolean hookSystem;
    public boolean hookApp;
    public int mode;
    public com.dallevex.mtp.hyns.p_2 filter;

    public NativeMemoryConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
