/*
 * A hand-written kotlinx.serialization serializer handles WebChannelPluginConfig and its three
 * optional fields: a hosts list, a stateMap and a hideCloseButton flag. The descriptor,
 * childSerializers, deserialize and serialize all use the same element order, 0 to 2, and the
 * first two element serializers come from WebChannelPluginConfig.serializers. Decoding records in
 * a bitmask which fields were present and passes that mask to the config constructor. Encoding
 * skips a field that is empty or false unless the format asks for defaults.
 */
package app.tasks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PluginConfigSerializer: GeneratedSerializer<WebChannelPluginConfig> {
    /**
     * The element indices here must match the ones deserialize and serialize use, because
     * reordering them would map stored fields to the wrong properties.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.renrinex.android.asdk.channel.web.WebChannelPluginManager.WebChannelPluginConfig") {
        element("hosts", WebChannelPluginConfig.serializers[0].descriptor, isOptional = true)
        element("stateMap", WebChannelPluginConfig.serializers[1].descriptor, isOptional = true)
        element("hideCloseButton", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            WebChannelPluginConfig.serializers[0],
            WebChannelPluginConfig.serializers[1],
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebChannelPluginConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks hosts, bit 2 stateMap and bit 4 hideCloseButton. Input containing only
        // hideCloseButton yields 4, and the constructor then receives null for both the list and
        // the map.
        var seenFields = 0
        var hideCloseButton = false
        var list: List<String>? = null
        var map: Map<String, String>? = null
        var readNext = true
        while (readNext) {
            // decodeElementIndex returns -1 once the object is finished, which ends the loop, and
            // any index above 2 throws.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readNext = false
                0 -> {
                    // The previous value is passed in so that a format which repeats a key can
                    // merge into it.
                    list = composite.decodeSerializableElement(descriptor, 0, WebChannelPluginConfig.serializers[0], list) as List<String>
                    seenFields = seenFields or 1
                }
                1 -> {
                    map = composite.decodeSerializableElement(descriptor, 1, WebChannelPluginConfig.serializers[1], map) as Map<String, String>
                    seenFields = seenFields or 2
                }
                2 -> {
                    hideCloseButton = composite.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return WebChannelPluginConfig(seenFields, list, map, hideCloseButton)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WebChannelPluginConfig) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // hosts is written when the format encodes defaults or the list is not empty, so an empty
        // list is omitted by default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.hosts != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                WebChannelPluginConfig.serializers[0] as KSerializer<List<String>>,
                value.hosts
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stateMap != emptyMap<String, String>()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                WebChannelPluginConfig.serializers[1] as KSerializer<Map<String, String>>,
                value.stateMap
            )
        }
        // The flag is written only when it is true, unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.hideCloseButton) {
            composite.encodeBooleanElement(descriptor, 2, value.hideCloseButton)
        }
        composite.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so the interface's default result is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
