/*
 * Holds memory and garbage collection counters and turns them into a JSON object for reporting.
 */
package app.monitor;

import org.json.JSONObject;

public final class MemoryStats {

    public long blockGcCount;
    public long blockGcTime;
    public long freeSize;
    public long heapSize;
    public long allocSize;
    public long count;
    public String histogram;
    public long gcTimeStamp;
    public long time;
    public String blockHistogram;
    public long reserved2;
    public long reserved;

    public final JSONObject toJson() {
        long bgc_cnt = blockGcCount;
        // Inconsistent values give null. For example, count 3 with blockGcCount 5, or a negative
        // time, is rejected, because the blocking figures must not exceed the totals.
        if (count < 0 || count < bgc_cnt || time < 0
                || time < blockGcTime) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("count", count);
            obj.put("time", time);
            obj.put("block_gc_count", bgc_cnt);
            obj.put("block_gc_time", blockGcTime);
            // The three sizes are integer-divided by 1024, so 2047 becomes 1.
            obj.put("alloc_size", allocSize / 1024);
            obj.put("heap_size", heapSize / 1024);
            obj.put("free_size", freeSize / 1024);
            obj.put("histogram", histogram);
            obj.put("block_histogram", blockHistogram);
            obj.put("gc_time_stamp", gcTimeStamp);
            return obj;
        } catch (Throwable t) {
            return null;
        }
    }

    public MemoryStats() {
    }
}
