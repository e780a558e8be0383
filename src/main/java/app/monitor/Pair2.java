package app.monitor;

import android.os.Debug;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The GC statistics sampler of the monitor (kind 23, Defaults2.DEFAULT): each sample that
 * androidx.activity.l_2's default branch takes (after a GC, TextLayoutInfo kind 14) is compared with
 * lastInfo and kept in the bounded infoQueue, the oldest dropped first. The queue's size is chosen
 * here (no caller shows it).
 */
public final class Pair2 {
    public static final int QUEUE_CAPACITY = 60;

    public final int kind;
    /** The previous sample (a MemoryStats), null before the first. */
    public Object lastInfo;
    /** The kept samples, a LinkedBlockingDeque of MemoryStats. */
    public final Object infoQueue = new LinkedBlockingDeque<MemoryStats>(QUEUE_CAPACITY);

    public Pair2(int kind) {
        this.kind = kind;
    }

    /**
     * The runtime's GC counters now (counts and times in total and of blocking GCs, with their rate
     * histograms) and the heap sizes; null when the runtime gives no GC counters.
     */
    public static MemoryStats readGcInfo() {
        String count = Debug.getRuntimeStat("art.gc.gc-count");
        String time = Debug.getRuntimeStat("art.gc.gc-time");
        if (count == null || time == null) {
            return null;
        }
        MemoryStats stats = new MemoryStats();
        stats.count = parse(count);
        stats.time = parse(time);
        stats.blockGcCount = parse(Debug.getRuntimeStat("art.gc.blocking-gc-count"));
        stats.blockGcTime = parse(Debug.getRuntimeStat("art.gc.blocking-gc-time"));
        stats.histogram = Debug.getRuntimeStat("art.gc.gc-count-rate-histogram");
        stats.blockHistogram = Debug.getRuntimeStat("art.gc.blocking-gc-count-rate-histogram");
        Runtime runtime = Runtime.getRuntime();
        stats.heapSize = runtime.totalMemory();
        stats.freeSize = runtime.freeMemory();
        stats.allocSize = stats.heapSize - stats.freeSize;
        stats.gcTimeStamp = System.currentTimeMillis();
        return stats;
    }

    private static long parse(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
