/*
 * Hand-written kotlinx.serialization serializer for Config that treats every field as optional.
 * Encoding skips fields equal to their defaults unless the format asks for defaults. Decoding
 * starts from the Config defaults and overwrites only the fields the input contains. The nested
 * frequency field goes to FrequencySerializer in both directions, so the descriptor,
 * childSerializers and the when branches must keep the same element order.
 */
package splash

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ConfigSerializer : GeneratedSerializer<Config> {

    /**
     * Element indices 0, 1 and 2 follow this declaration order, and serialize, deserialize and
     * childSerializers all rely on that numbering.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashAdConfig.Config") {
            element<Boolean>("enabled", isOptional = true)
            element<Long>("requestTimeoutMs", isOptional = true)
            element("frequency", FrequencySerializer.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Long.serializer(), FrequencySerializer)

    // Defaults are only written when the format asks for them.
    override fun serialize(encoder: Encoder, value: Config) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
            encodeBooleanElement(descriptor, 0, value.enabled)
        }
        // The literal 3_000L must match the Config default; for example, Config(requestTimeoutMs =
        // 5_000) under default Json settings encodes only {"requestTimeoutMs":5000}.
        if (shouldEncodeElementDefault(descriptor, 1) || value.requestTimeoutMs != 3_000L) {
            encodeLongElement(descriptor, 1, value.requestTimeoutMs)
        }
        // Frequency is a data class, so this compares all four fields rather than identity.
        if (shouldEncodeElementDefault(descriptor, 2) || value.frequency != Frequency()) {
            encodeSerializableElement(descriptor, 2, FrequencySerializer, value.frequency)
        }
    }

    override fun deserialize(decoder: Decoder): Config = decoder.decodeStructure(descriptor) {
        var enabled = false
        // Missing keys keep these defaults, so an empty object decodes to Config().
        var timeout = Config().requestTimeoutMs
        var frequency = Config().frequency
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> enabled = decodeBooleanElement(descriptor, index)
                1 -> timeout = decodeLongElement(descriptor, index)
                2 -> frequency = decodeSerializableElement(descriptor, index, FrequencySerializer)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        Config(enabled, timeout, frequency)
    }
}
