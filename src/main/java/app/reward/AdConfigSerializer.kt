/*
 * Converts AdConfig to and from a structure with one boolean element, isOpen. serialize writes
 * element 0. deserialize reads element indexes until DECODE_DONE, then builds AdConfig from a
 * presence flag and the decoded value.
 */
package app.reward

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
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object AdConfigSerializer : GeneratedSerializer<AdConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.reward.RewardAdHelper.AdConfig") {
            element<Boolean>("isOpen")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun serialize(encoder: Encoder, value: AdConfig) {
        val c = encoder.beginStructure(descriptor)
        c.encodeBooleanElement(descriptor, 0, value.isOpen)
        c.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdConfig {
        val d = decoder.beginStructure(descriptor)
        // isOpen stays false when the input lacks the field, and seen becomes 1 only after element
        // 0 is decoded.
        var isOpen = false
        var seen = 0
        var i = 1
        // Reads until DECODE_DONE. Any element index other than 0 throws SerializationException.
        while (i != 0) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> i = 0
                0 -> { isOpen = d.decodeBooleanElement(descriptor, 0); seen = 1 }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        d.endStructure(descriptor)
        // seen is passed as the first constructor argument: input {} gives AdConfig(0, false), and
        // {"isOpen":true} gives AdConfig(1, true).
        return AdConfig(seen, isOpen)
    }
}
