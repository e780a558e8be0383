/*
 * Converts Zone to and from a structure with two optional string fields, name and display.
 * parseGameInfo uses it when decoding zone lists. The static descriptor fixes index 0 as name and
 * index 1 as display, and childSerializers, deserialize and serialize all share that order.
 */
package app.serviceinfo;

import com.obsator.booster.Zone;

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

public final class ZoneSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, because the descriptor constructor receives INSTANCE and
     * Java initialises statics in textual order.
     */
    public static final ZoneSerializer INSTANCE = new ZoneSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.obsator.booster.Zone", INSTANCE, 2);
        // The true flag makes both elements optional, so a zone object may omit either one.
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("display", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String name = null;
        boolean decoding = true;
        // Bit mask of the elements that were present in the input
        int seenMask = 0;
        String display = null;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                name = beginStructure.decodeStringElement(descriptor2, 0);
                seenMask |= 1;
            } else if (index == 1) {
                display = beginStructure.decodeStringElement(descriptor2, 1);
                seenMask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new Zone(seenMask, name, display);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Zone zone = (Zone) o;
        Intrinsics.checkNotNullParameter(zone, "value");
        String str2 = zone.display;
        String str3 = zone.name;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(str3, "")) {
            output.encodeStringElement(descriptor2, 0, str3);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(str2, "")) {
            output.encodeStringElement(descriptor2, 1, str2);
        }
        output.endStructure(descriptor2);
    }
}
