package app.monitor;

import java.util.ArrayList;

/**
 * The "asan" metric: the allocation sizes checked, the sample rate, how many records are kept,
 * and the libraries included or left out.
 */
public class AsanConfig extends MetricConfig {
    public long maxAllocSize;
    public long minAllocSize;
    public int sampleRate;
    public int maxRecords;
    public boolean debugMode;
    public boolean hookAll;
    public ArrayList includeLibs;
    public ArrayList excludeLibs;

    public AsanConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
