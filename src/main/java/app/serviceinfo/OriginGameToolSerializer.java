/*
 * Converts OriginGameTool to and from kotlinx.serialization structures that hold six string
 * elements, named "en", "zh", "zh-tw", "ru", "link" and "icon". A static descriptor is built once
 * in the class initializer and shared by getDescriptor, deserialize and serialize, so an element
 * index from 0 to 5 names the same field in all three. deserialize takes elements in whatever
 * order the decoder reports them, sets one mask bit for each element it reads, and passes that
 * mask to the OriginGameTool constructor. serialize writes the nameEn, nameZh, nameZhTw, nameRu,
 * link and icon fields under those same indices.
 */
package app.serviceinfo;

import com.obsator.booster.OriginGameTool;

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

public final class OriginGameToolSerializer implements GeneratedSerializer {
    public static final OriginGameToolSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor's constructor takes
        // the serializer itself.
        OriginGameToolSerializer serializer = new OriginGameToolSerializer();
        INSTANCE = serializer;
        // The element count 6 must match the number of addElement calls below and the length of
        // the array from childSerializers().
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.obsator.booster.OriginGameTool", serializer, 6);
        // The second argument marks the element optional, so input that lacks it still decodes and
        // its mask bit stays clear.
        generatedDescriptor.addElement("en", true);
        generatedDescriptor.addElement("zh", true);
        // Serialized keys use "zh-tw", not the field name nameZhTw.
        generatedDescriptor.addElement("zh-tw", true);
        generatedDescriptor.addElement("ru", true);
        generatedDescriptor.addElement("link", true);
        generatedDescriptor.addElement("icon", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Gives one StringSerializer for each element, in descriptor index order from 0 to 5.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = OriginGameToolSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        String s = null;
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        // Bit i is set when element i is read. For example, input holding only "en" and "icon"
        // gives 1 | 0x20 = 33.
        int mask = 0;
        boolean reading = true;
        while(reading) {
            // Returns the descriptor index of the next element in input order, or -1 once the
            // structure has no more elements.
            int index = structure.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    s = structure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    s1 = structure.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    s2 = structure.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    s3 = structure.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    s4 = structure.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    s5 = structure.decodeStringElement(serialDescriptor, 5);
                    mask |= 0x20;
                    break;
                }
                // Any index outside 0 to 5 stops decoding with UnknownFieldException.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Strings that were never read stay null and reach the constructor with their mask bits
        // clear.
        structure.endStructure(serialDescriptor);
        return new OriginGameTool(mask, s, s1, s2, s3, s4, s5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return OriginGameToolSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // A null value gets through the cast and is then rejected by the check, which reports the
        // parameter as "value".
        OriginGameTool originGameTool = (OriginGameTool)object;
        Intrinsics.checkNotNullParameter(originGameTool, "value");
        SerialDescriptor serialDescriptor = OriginGameToolSerializer.descriptor;
        // Fields are written in index order, 0 through 5, to match the descriptor.
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Elements equal to their empty default are written only when defaults are encoded.
        String s = originGameTool.nameEn;
        // For example, if defaults are not encoded, an empty nameEn writes nothing for index 0,
        // while "Game" is written.
        if(composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(s, "")) {
            composite.encodeStringElement(serialDescriptor, 0, s);
        }
        String s1 = originGameTool.nameZh;
        if(composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(s1, "")) {
            composite.encodeStringElement(serialDescriptor, 1, s1);
        }
        String s2 = originGameTool.nameZhTw;
        if(composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(s2, "")) {
            composite.encodeStringElement(serialDescriptor, 2, s2);
        }
        String s3 = originGameTool.nameRu;
        if(composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(s3, "")) {
            composite.encodeStringElement(serialDescriptor, 3, s3);
        }
        String s4 = originGameTool.link;
        if(composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(s4, "")) {
            composite.encodeStringElement(serialDescriptor, 4, s4);
        }
        String s5 = originGameTool.icon;
        if(composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(s5, "")) {
            composite.encodeStringElement(serialDescriptor, 5, s5);
        }
        composite.endStructure(serialDescriptor);
    }
}
