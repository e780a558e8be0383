/*
 * Immutable holder pairing a field map with a creation time. It keeps the caller's LinkedHashMap
 * reference as passed, so later changes to that map show up here. Those changes also alter equals
 * and hashCode, which compare map contents by value.
 */
package app.booster.metrics;

import java.util.LinkedHashMap;

import text.BuilderUtil;

public final class Snapshot {
   public final long createdAt;
   public final LinkedHashMap<String, Object> fields;

   public Snapshot(LinkedHashMap<String, Object> fields, long createdAt) {
      this.fields = fields;
      this.createdAt = createdAt;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof Snapshot) {
            Snapshot that = (Snapshot)other;
            if(this.fields.equals(that.fields) && this.createdAt == that.createdAt) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      // Multiplies the map's content hash by 31 and adds createdAt folded to 32 bits.
      int hash = this.fields.hashCode();
      long value = this.createdAt;
      return hash * 31 + (int)(value ^ value >>> 32);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Snapshot(fields=");
      builder.append(this.fields);
      builder.append(", createdAt=");
      return BuilderUtil.appendAndClose(builder, this.createdAt, ')');
   }
}
