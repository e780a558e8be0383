/*
 * Hand-written serializer for Frequency that follows the same pattern as ConfigSerializer, with
 * four optional elements at indices 0 to 3. On encode, an element is left out when it equals its
 * default. On decode, an absent element is filled from Frequency(). Frequency is annotated to use
 * this object, so both Config's frequency field and any direct encoding of Frequency go through
 * these rules.
 */
package splash

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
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
object FrequencySerializer : GeneratedSerializer<Frequency> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashAdConfig.Frequency") {
            element<Int>("step", isOptional = true)
            element<Int>("maxTimes", isOptional = true)
            element<Double>("intervalSeconds", isOptional = true)
            element<Int>("intervalMaxTimes", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Double.serializer(), Int.serializer())

    // Defaults are only written when the format asks for them.
    override fun serialize(encoder: Encoder, value: Frequency) = encoder.encodeStructure(descriptor) {
        // Each comparison literal here repeats a Frequency default (1, 2, 3600.0, 1). Changing a
        // default without its literal here would omit non-default values or write default ones.
        if (shouldEncodeElementDefault(descriptor, 0) || value.step != 1) {
            encodeIntElement(descriptor, 0, value.step)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.maxTimes != 2) {
            encodeIntElement(descriptor, 1, value.maxTimes)
        }
        // Double.compareTo returns 0 only for 3600.0 here, so NaN or any other value, such as
        // 3599.5, is written. The default 60.0 * 60.0 is exactly 3600.0 and is omitted.
        if (shouldEncodeElementDefault(descriptor, 2) || value.intervalSeconds.compareTo(3600.0) != 0) {
            encodeDoubleElement(descriptor, 2, value.intervalSeconds)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.intervalMaxTimes != 1) {
            encodeIntElement(descriptor, 3, value.intervalMaxTimes)
        }
    }

    override fun deserialize(decoder: Decoder): Frequency = decoder.decodeStructure(descriptor) {
        // Each local starts from a Frequency() default, so a partial object such as {"maxTimes":5}
        // decodes to Frequency(step = 1, maxTimes = 5, intervalSeconds = 3600.0, intervalMaxTimes
        // = 1).
        var stepValue = Frequency().step
        var maxTimesValue = Frequency().maxTimes
        var intervalSecondsValue = Frequency().intervalSeconds
        var intervalMaxTimesValue = Frequency().intervalMaxTimes
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> stepValue = decodeIntElement(descriptor, index)
                1 -> maxTimesValue = decodeIntElement(descriptor, index)
                2 -> intervalSecondsValue = decodeDoubleElement(descriptor, index)
                3 -> intervalMaxTimesValue = decodeIntElement(descriptor, index)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        Frequency(
            step = stepValue,
            maxTimes = maxTimesValue,
            intervalSeconds = intervalSecondsValue,
            intervalMaxTimes = intervalMaxTimesValue,
        )
    }
}

/**
 * These defaults are the values the serializer compares against when encoding and falls back to
 * when decoding; intervalSeconds defaults to 3600.0.
 */
@Serializable(with = FrequencySerializer::class)
data class Frequency(
    val step: Int = 1,
    val maxTimes: Int = 2,
    val intervalSeconds: Double = 60.0 * 60.0,
    val intervalMaxTimes: Int = 1,
)
