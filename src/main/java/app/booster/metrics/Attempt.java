/*
 * Immutable record of one attempt of a tracked step group: its one-based sequence number and the
 * time of the code that produced it. Two records are equal only when both the number and the time
 * match.
 */
package app.booster.metrics;

import text.BuilderUtil;

public final class Attempt {
   public final int index;
   public final long timestamp;

   /** When the attempt began (its start code's time). */
   public long getStartElapsed() {
      return timestamp;
   }

   public Attempt(int index, long timestamp) {
      this.index = index;
      this.timestamp = timestamp;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof Attempt) {
         Attempt that = (Attempt)other;
         if(this.index == that.index && this.timestamp == that.timestamp) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Multiplies the index by 31, then adds the timestamp folded to 32 bits by XORing its high and
    * low halves, the same folding Long.hashCode uses.
    */
   public int hashCode() {
      int hash = this.index;
      long value = this.timestamp;
      return hash * 31 + (int)(value ^ value >>> 32);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Attempt(index=");
      builder.append(this.index);
      builder.append(", at=");
      return BuilderUtil.appendAndClose(builder, this.timestamp, ')');
   }
}
