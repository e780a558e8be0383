/*
 * Converts GameDesc to and from a kotlinx.serialization structure of five optional string
 * elements: English, Chinese, Traditional Chinese and Russian names plus a link, at indices 0 to
 * 4. One instance and one descriptor are built once at class load and shared by every call.
 * Writing emits each element in index order, leaving out those equal to the empty default; reading
 * accepts elements in any order, records which ones arrived as bits, and passes those bits to the
 * GameDesc constructor with the values.
 */
package app.serviceinfo;

import com.obsator.booster.GameDesc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GameDescSerializer implements GeneratedSerializer {

  public static final GameDescSerializer INSTANCE;

  private static final SerialDescriptor descriptor;

  static {
    GameDescSerializer serializer = new GameDescSerializer();
    // INSTANCE is set before the descriptor is built because the descriptor constructor takes the
    // serializer; the 5 is the element count.
    INSTANCE = serializer;
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.obsator.booster.GameDesc", serializer, 5);
    // The true flag marks each element optional, so input may leave it out; the order of these
    // calls fixes the indices used by serialize and deserialize.
    desc.addElement("en", true);
    desc.addElement("zh", true);
    desc.addElement("zh-tw", true);
    desc.addElement("ru", true);
    desc.addElement("link", true);
    descriptor = desc;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    GameDesc result = (GameDesc) value;
      // The local name shadows the static field but holds the same shared descriptor.
      SerialDescriptor descriptor = GameDescSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Fields still holding the empty default are skipped unless defaults must be written
      if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(result.nameEn, "")) {
        output.encodeStringElement(descriptor, 0, result.nameEn);
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(result.nameZh, "")) {
        output.encodeStringElement(descriptor, 1, result.nameZh);
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(result.nameZhTw, "")) {
        output.encodeStringElement(descriptor, 2, result.nameZhTw);
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(result.nameRu, "")) {
        output.encodeStringElement(descriptor, 3, result.nameRu);
      }
      if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(result.link, "")) {
        output.encodeStringElement(descriptor, 4, result.link);
      }
      // endStructure must follow the last element so the encoder can close the structure it
      // opened.
      output.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // One string serializer per element, listed in the same index order as the descriptor.
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    return new KSerializer[] {stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = GameDescSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit mask of the fields read from the input
      int mask = 0;
      ;
      boolean reading = true;
      String ru = null;
      String zhTw = null;
      String zh = null;
      String link = null;
      String en = null;
      // Loops until the decoder returns -1, meaning no more elements; each pass handles one
      // element index.
      while(reading) {
        int index = composite.decodeElementIndex(descriptor);
        if (index == -1) {
          reading = false;
        } else if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                if (index != 4) {
                  // An index outside 0 to 4 is rejected here rather than ignored.
                  throw new UnknownFieldException(index);
                }

                // Each index sets its own bit, 1 for en up to 16 for link; input holding only en
                // and link, for example, ends with mask 1|16=17.
                mask |= 16;
                link = composite.decodeStringElement(descriptor, 4);
              } else {
                mask |= 8;
                // A duplicate element in the input overwrites the earlier value and sets the same
                // bit again.
                ru = composite.decodeStringElement(descriptor, 3);
              }
            } else {
              mask |= 4;
              zhTw = composite.decodeStringElement(descriptor, 2);
            }
          } else {
            mask |= 2;
            zh = composite.decodeStringElement(descriptor, 1);
          }
        } else {
          String value = composite.decodeStringElement(descriptor, 0);
          mask |= 1;
          en = value;
        }
      }
      composite.endStructure(descriptor);
      // Fields never read stay null here; the mask, passed as the third argument, tells the
      // constructor which values arrived.
      return new GameDesc(en, zh, mask, zhTw, ru, link);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
      // Returns the shared static descriptor, the same one serialize and deserialize use.
      return GameDescSerializer.descriptor;
  }
}
