/*
 * Immutable pairing of a MetricReport with a byte size and a creation time; it is the element type
 * of the Scheduler's two windows. Equality and hashing call the report's own equals and hashCode,
 * so both throw NullPointerException when value is null.
 */
package app.booster.metrics;

import booster.request.MetricReport;

import text.BuilderUtil;

public final class Entry {
   public final long bytes;
   public final long createdAt;
   public final MetricReport value;

   public Entry(MetricReport value, long bytes, long createdAt) {
      this.value = value;
      this.bytes = bytes;
      this.createdAt = createdAt;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof Entry) {
            Entry that = (Entry)other;
            if(this.value.equals(that.value) && this.bytes == that.bytes && this.createdAt == that.createdAt) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Starts from the report's hash, then mixes in bytes and createdAt with multiplier 31, folding
    * each long by XORing its halves.
    */
   public int hashCode() {
      int hash = this.value.hashCode();
      long number = this.bytes;
      int bytesHash = (int)(number ^ number >>> 32);
      number = this.createdAt;
      return (hash * 31 + bytesHash) * 31 + (int)(number ^ number >>> 32);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Entry(value=");
      builder.append(this.value);
      builder.append(", bytes=");
      builder.append(this.bytes);
      builder.append(", createdAt=");
      return BuilderUtil.appendAndClose(builder, this.createdAt, ')');
   }
}
