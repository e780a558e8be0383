/*
 * Converts Mode to and from a two-element structure: stepHasHitTimes as an int at index 0 and
 * latestHitTime as a long at index 1. The descriptor, childSerializers, deserialize and serialize
 * all rely on that one index order. Decoding collects values into locals as their indices arrive
 * and builds Mode only after endStructure.
 */
package splash

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object LegacyRecordSerializer : GeneratedSerializer<Mode> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashFrequencyPolicy.LegacyRecord") {
            // Indices follow declaration order, and the when branches in deserialize and the
            // encode calls in serialize use 0 and 1 to match.
            element<Int>("stepHasHitTimes", isOptional = false)
            element<Long>("latestHitTime", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Long.serializer())
    override fun deserialize(decoder: Decoder): Mode {
        val composite = decoder.beginStructure(descriptor)
        var stepHasHitTimes = 0
        // An element absent from the input keeps this 0 default, because the loop does not check
        // that both elements were seen.
        var latestHitTime = 0L
        var more = true
        while (more) {
            // The loop runs until the decoder returns -1. If an index comes twice, the later value
            // replaces the earlier one.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    more = false
                }
                0 -> {
                    stepHasHitTimes = composite.decodeIntElement(descriptor, 0)
                }
                1 -> {
                    latestHitTime = composite.decodeLongElement(descriptor, 1)
                }
                else -> {
                    // Any other index throws SerializationException.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        return Mode(stepHasHitTimes, latestHitTime)
    }
    override fun serialize(encoder: Encoder, value: Mode) {
        val composite = encoder.beginStructure(descriptor)
        // Both fields are always written, even when zero.
        composite.encodeIntElement(descriptor, 0, value.stepHasHitTimes)
        composite.encodeLongElement(descriptor, 1, value.latestHitTime)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
