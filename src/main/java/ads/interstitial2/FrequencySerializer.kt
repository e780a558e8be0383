/*
 * Reads and writes a Frequency block with four optional numbers: step, maxTimes, intervalSeconds
 * and intervalMaxTimes. Decoding records in a bit mask which keys appeared and passes that mask to
 * Frequency's constructor. Encoding skips a value equal to 1.0, 3, 60.0 or 1 respectively, unless
 * the encoder asks for defaults. InterstitialGate reads these four values to cap how often an
 * interstitial is allowed.
 */
package ads.interstitial2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FrequencySerializer : GeneratedSerializer<Frequency> {
    /**
     * Unlike the other blocks, these keys are camelCase, so input must say maxTimes rather than
     * max_times.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obsator.advertisement.interstitial.InterstitialAdConfig.Frequency") {
        element("step", Float.serializer().descriptor, isOptional = true)
        element("maxTimes", Int.serializer().descriptor, isOptional = true)
        element("intervalSeconds", Float.serializer().descriptor, isOptional = true)
        element("intervalMaxTimes", Int.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Int.serializer(),
        Float.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): Frequency {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var continueLoop = true
        var step = 0f
        var maxTimes = 0
        var intervalSeconds = 0f
        var intervalMaxTimes = 0

        // Each index read sets its bit. For example, input with only step and intervalSeconds ends
        // with seen = 0b0101.
        while (continueLoop) {
            when (val next = input.decodeElementIndex(descriptor)) {
                0 -> {
                    step = input.decodeFloatElement(descriptor, 0)
                    seen = seen or 0b0001
                }
                1 -> {
                    maxTimes = input.decodeIntElement(descriptor, 1)
                    seen = seen or 0b0010
                }
                2 -> {
                    intervalSeconds = input.decodeFloatElement(descriptor, 2)
                    seen = seen or 0b0100
                }
                3 -> {
                    intervalMaxTimes = input.decodeIntElement(descriptor, 3)
                    seen = seen or 0b1000
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.endStructure(descriptor)
        // The arguments follow the constructor's order, which takes maxTimes before step, while
        // bit 1 still marks step and bit 2 marks maxTimes.
        return Frequency(seen, maxTimes, step, intervalSeconds, intervalMaxTimes)
    }

    override fun serialize(encoder: Encoder, value: Frequency) {
        val intervalMaxTimes = value.intervalMaxTimes
        val intervalSeconds = value.intervalSeconds
        val maxTimes = value.maxTimes
        val step = value.step
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Floats compare exactly: a step of 1.0 is left out, but 1.0001 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || step != 1.0f) {
            output.encodeFloatElement(descriptor, 0, step)
        }
        // Example: maxTimes 5 is written, while maxTimes 3 is omitted from the output.
        if (output.shouldEncodeElementDefault(descriptor, 1) || maxTimes != 3) {
            output.encodeIntElement(descriptor, 1, maxTimes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || intervalSeconds != 60.0f) {
            output.encodeFloatElement(descriptor, 2, intervalSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || intervalMaxTimes != 1) {
            output.encodeIntElement(descriptor, 3, intervalMaxTimes)
        }
        output.endStructure(descriptor)
    }

    }
