package app.auth2

import com.dalbemex.sysavik.FrequencyConfig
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

/**
 * FrequencyConfig's three required fields in its constructor's order (step, maxTimes,
 * intervalHours), as RecordSerializer does for Record; CanceledSerializers hands it out.
 */
@OptIn(InternalSerializationApi::class)
object FrequencyConfigSerializer : GeneratedSerializer<FrequencyConfig> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dalbemex.sysavik.FrequencyConfig") {
            element<Float>("step", isOptional = false)
            element<Int>("maxTimes", isOptional = false)
            element<Float>("intervalHours", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Int.serializer(),
        Float.serializer(),
    )

    override fun deserialize(decoder: Decoder): FrequencyConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the fields seen, as RecordSerializer keeps; absent fields keep these zeros.
        var seen = 0
        var step = 0f
        var maxTimes = 0
        var intervalHours = 0f
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    step = compositeDecoder.decodeFloatElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    maxTimes = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    intervalHours = compositeDecoder.decodeFloatElement(descriptor, 2)
                    seen = seen or 0x4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        return FrequencyConfig(step, maxTimes, intervalHours)
    }

    override fun serialize(encoder: Encoder, value: FrequencyConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeFloatElement(descriptor, 0, value.step)
        compositeEncoder.encodeIntElement(descriptor, 1, value.maxTimes)
        compositeEncoder.encodeFloatElement(descriptor, 2, value.intervalHours)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
