/*
 * Reads and writes SwitchConfig as an object whose keys switch, whiteList and blackList are all
 * optional. Decoding loops over element indices until DECODE_DONE and records in a bit mask which
 * keys appeared, so an absent list becomes empty while an explicit null stays null. Encoding skips
 * any field equal to its default unless the format asks for defaults. The descriptor,
 * childSerializers and both directions share one index order with SwitchConfig.serializers.
 */
package app.switcher

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SwitchSerializer : GeneratedSerializer<SwitchConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obsator.manager.Switch") {
        element("switch", String.serializer().descriptor, isOptional = true)
        // The lists are nullable so that a JSON null is accepted and kept, matching
        // decodeNullableSerializableElement below.
        element("whiteList", SwitchConfig.serializers[1]!!.value.nullable.descriptor, isOptional = true)
        element("blackList", SwitchConfig.serializers[2]!!.value.nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), SwitchConfig.serializers[1]!!.value.nullable, SwitchConfig.serializers[2]!!.value.nullable)
    }

    override fun deserialize(decoder: Decoder): SwitchConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var `switch`: String? = null
        var whiteList: List<String>? = null
        var blackList: List<String>? = null
        // One bit per decoded field; fields not present fall back to their defaults
        var seenFields = 0
        var hasNextField = true

        while (hasNextField) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    hasNextField = false
                }
                0 -> {
                    `switch` = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    whiteList = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SwitchConfig.serializers[1]!!.value, whiteList)
                    seenFields = seenFields or 2
                }
                2 -> {
                    blackList = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SwitchConfig.serializers[2]!!.value, blackList)
                    seenFields = seenFields or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)
        // For example, {"switch":"1","whiteList":null} yields SwitchConfig("1", null,
        // emptyList()). Bit 2 is set, so the null is kept. Bit 4 is unset, so blackList becomes
        // empty. A missing switch becomes "0".
        return SwitchConfig(
            `switch` ?: "0",
            if ((seenFields and 2) == 0) emptyList() else whiteList,
            if ((seenFields and 4) == 0) emptyList() else blackList
        )
    }

    override fun serialize(encoder: Encoder, value: SwitchConfig) {
        val blackList = value.blackList
        val whiteList = value.whiteList
        val `switch` = value.switchMode
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // When defaults are not encoded, SwitchConfig() is written as an empty object, because
        // every field equals its default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `switch` != "0") {
            compositeEncoder.encodeStringElement(descriptor, 0, `switch`)
        }

        // A null list is not equal to emptyList, so it is written as an explicit null. deserialize
        // then reads it back as null rather than as empty.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || whiteList != emptyList<String>()) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, SwitchConfig.serializers[1]!!.value, whiteList)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || blackList != emptyList<String>()) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, SwitchConfig.serializers[2]!!.value, blackList)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
