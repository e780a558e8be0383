/*
 * Hand-written kotlinx.serialization serializer for Zone as an object with optional string fields
 * name and display. Decoding takes the fields in any order, lets a repeated field overwrite the
 * earlier one, and turns a missing field into an empty string. Encoding leaves out an empty field
 * unless the format asks for default values.
 */
package booster

import com.obsator.booster.Zone
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZoneSerializer : GeneratedSerializer<Zone> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.booster.Zone") {
            element<String>("name", isOptional = true)
            element<String>("display", isOptional = true)
        }

    /**
     * The order follows the descriptor indices: 0 is name, 1 is display.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Zone {
        var name: String? = null
        var display: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Indices other than 0, 1 or DECODE_DONE raise a SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> name = decodeStringElement(descriptor, 0)
                    1 -> display = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // For example, {"display":"Asia"} decodes to Zone("", "Asia"), and {} decodes to Zone("",
        // "").
        return Zone(name.orEmpty(), display.orEmpty())
    }

    override fun serialize(encoder: Encoder, value: Zone) {
        encoder.encodeStructure(descriptor) {
            // An empty value is treated as the default. It is emitted only when the encoder is
            // configured to write defaults, so a zone with both fields empty encodes as {}.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
                encodeStringElement(descriptor, 0, value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.display != "") {
                encodeStringElement(descriptor, 1, value.display)
            }
        }
    }

    /**
     * There are no generic arguments to serialize, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
