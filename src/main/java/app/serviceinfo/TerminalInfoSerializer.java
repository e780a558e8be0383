/*
 * Converts TerminalInfo to and from a structure with three optional string fields: package_name,
 * channel_package_name and download_link. parseGameInfo uses it when decoding the terminal map.
 * The static descriptor sets the element order 0, 1, 2, and childSerializers, deserialize and
 * serialize all follow that same order.
 */
package app.serviceinfo;

import com.obsator.booster.TerminalInfo;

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

public final class TerminalInfoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it. Java runs static initialisers in textual order.
     */
    public static final TerminalInfoSerializer INSTANCE = new TerminalInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.obsator.booster.TerminalInfo", INSTANCE, 3);
        // The true flag marks each element as optional, so input lacking it still decodes.
        pluginGeneratedSerialDescriptor.addElement("package_name", true);
        pluginGeneratedSerialDescriptor.addElement("channel_package_name", true);
        pluginGeneratedSerialDescriptor.addElement("download_link", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String packageName = null;
        boolean decoding = true;
        // Bit mask of the elements that were present in the input
        int seenMask = 0;
        String channelPackageName = null;
        String downloadLink = null;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                packageName = beginStructure.decodeStringElement(descriptor2, 0);
                seenMask |= 1;
            } else if (index == 1) {
                channelPackageName = beginStructure.decodeStringElement(descriptor2, 1);
                seenMask |= 2;
            } else if (index == 2) {
                downloadLink = beginStructure.decodeStringElement(descriptor2, 2);
                seenMask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure; it has to run after the loop has
        // finished.
        beginStructure.endStructure(descriptor2);
        return new TerminalInfo(seenMask, packageName, channelPackageName, downloadLink);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        TerminalInfo terminalInfo = (TerminalInfo) o;
        Intrinsics.checkNotNullParameter(terminalInfo, "value");
        String str2 = terminalInfo.downloadLink;
        String str3 = terminalInfo.channelPackageName;
        String str4 = terminalInfo.packageName;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(str4, "")) {
            output.encodeStringElement(descriptor2, 0, str4);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(str3, "")) {
            output.encodeStringElement(descriptor2, 1, str3);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(str2, "")) {
            output.encodeStringElement(descriptor2, 2, str2);
        }
        output.endStructure(descriptor2);
    }
}
