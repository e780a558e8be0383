/*
 * Serializable record of eight fields. writeTo emits them with the numbers 0 to 7, and visit reads
 * them back under the same numbers in the same order, so both methods must change together when a
 * field is added or renumbered.
 */
package app.monitor;

import java.util.HashMap;
import java.util.Map;

import codec.ByteBufferReader;

public final class ExtraRecord extends ProtoNode {
   public byte kind;
   public int version;
   public byte[] data;
   public String name;
   public long timestamp;
   public String tag;
   public String label;
   public Map extras;
   public static final HashMap DEFAULTS = new HashMap();

   /**
    * kind, version and timestamp are always written; data, name, tag, label and extras are skipped
    * while null.
    */
   @Override
   public final void writeTo(com.google.android.gms.internal.measurement.j4_2 writer) {
      writer.p(this.kind, 0);
      writer.r(this.version, 1);
      if (this.data != null) {
         writer.C(this.data, 2);
      }

      if (this.name != null) {
         writer.w(this.name, 3);
      }

      writer.s(this.timestamp, 4);
      if (this.tag != null) {
         writer.w(this.tag, 5);
      }

      if (this.label != null) {
         writer.w(this.label, 6);
      }

      if (this.extras != null) {
         writer.y(this.extras, 7);
      }

   }

   @Override
   public final void visit(ByteBufferReader visitor) {
      // Only kind and version pass true as the last argument; the other six pass false.
      this.kind = visitor.readByte(this.kind, 0, true);
      this.version = visitor.readInt(this.version, 1, true);
      this.data = visitor.readBytes(2, false);
      this.name = visitor.readString(3, false);
      this.timestamp = visitor.readLong(this.timestamp, 4, false);
      this.tag = visitor.readString(5, false);
      this.label = visitor.readString(6, false);
      this.extras = (Map)visitor.readMap(DEFAULTS, 7, false);
   }

   static {
      DEFAULTS.put("", "");
   }
}
