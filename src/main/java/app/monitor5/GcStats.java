/*
 * Holds one snapshot of garbage-collection counters and sizes and turns it into a JSONObject for
 * reporting.
 */
package app.monitor5;

import org.json.JSONObject;

public final class GcStats {
   public long time;
   public long count;
   public long maxTime;
   public long maxCount;
   public long blockGcTime;
   public long blockGcCount;
   public long allocSize;
   public long freeSize;
   public long heapSize;
   public String histogram;
   public String blockHistogram;
   public long gcTimeStamp;

   public final JSONObject toJson() {
      // Inconsistent values yield null instead of JSON: negative totals, or more blocking
      // collections or blocking time than the totals.
      if (this.count < 0L || this.count < this.blockGcCount || this.time < 0L || this.time < this.blockGcTime) {
         return null;      }
      try {
         final JSONObject jSONObject = new JSONObject();
         jSONObject.put("count", this.count);
         jSONObject.put("time", this.time);
         jSONObject.put("block_gc_count", this.blockGcCount);
         jSONObject.put("block_gc_time", this.blockGcTime);
         // Sizes are integer-divided by 1024, so 5000 becomes 4 and anything under 1024 becomes 0.
         jSONObject.put("alloc_size", this.allocSize / 1024L);
         jSONObject.put("heap_size", this.heapSize / 1024L);
         jSONObject.put("free_size", this.freeSize / 1024L);
         jSONObject.put("histogram", this.histogram);
         jSONObject.put("block_histogram", this.blockHistogram);
         jSONObject.put("gc_time_stamp", this.gcTimeStamp);
         return jSONObject;
      } catch (Throwable unused) {
         return null;
      }
   }
}
