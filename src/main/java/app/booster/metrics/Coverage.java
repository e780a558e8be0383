/*
 * Mutable holder for an expected count, an emitted count and an observed duration in milliseconds,
 * all starting at zero. The fields are public and updated in place, and equals and hashCode read
 * their current values. An instance changed while used as a hash key therefore stops matching its
 * bucket.
 */
package app.booster.metrics;

import text.BuilderUtil;

public final class Coverage {
   public long emitted;
   public long expected;
   public long observedMs;

   public Coverage() {
      this.expected = 0L;
      this.emitted = 0L;
      this.observedMs = 0L;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof Coverage) {
            Coverage that = (Coverage)other;
            if(this.expected == that.expected && this.emitted == that.emitted && this.observedMs == that.observedMs) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Folds each long to 32 bits by XORing its halves, then mixes them in the order expected,
    * emitted, observedMs with multiplier 31.
    */
   public int hashCode() {
      long value = this.expected;
      int shift = 32;
      int hash = (int)(value ^ value >>> 32);
      value = this.emitted;
      hash = (hash * 31 + (int)(value ^ value >>> 32)) * 31;
      value = this.observedMs;
      hash += (int)(value ^ value >>> shift);
      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Coverage(expected=");
      builder.append(this.expected);
      builder.append(", emitted=");
      builder.append(this.emitted);
      builder.append(", observedMs=");
      return BuilderUtil.appendAndClose(builder, this.observedMs, ')');
   }
}
