/*
 * Converts SplashConfigSnapshot to and from a structure with two optional elements: config at
 * index 0 and unified at index 1. When decoding, an element that never appears keeps its starting
 * value and is replaced by Config() or false when the snapshot is built. When encoding, an element
 * equal to its default is skipped unless the encoder asks for defaults. A default snapshot can
 * therefore come out as an empty structure.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SplashConfigSnapshotSerializer : GeneratedSerializer<SplashConfigSnapshot> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashConfigSnapshot") {
            // Both elements are optional. Absent ones fall back to Config() and false.
            element("config", ConfigSerializer.descriptor, isOptional = true)
            element<Boolean>("unified", isOptional = true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ConfigSerializer, Boolean.serializer())
    override fun deserialize(decoder: Decoder): SplashConfigSnapshot {
        val composite = decoder.beginStructure(descriptor)
        // This is nullable so that an absent config can be detected and replaced by a new Config()
        // once decoding ends.
        var config: Config? = null
        var unified = false
        var more = true
        while (more) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    more = false
                }
                0 -> {
                    // If config appears more than once, the result decoded so far is passed along
                    // as the previous value.
                    config = composite.decodeSerializableElement(descriptor, 0, ConfigSerializer, config)
                }
                1 -> {
                    unified = composite.decodeBooleanElement(descriptor, 1)
                }
                else -> {
                    // Any index other than 0 or 1 throws SerializationException.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        return SplashConfigSnapshot(config ?: Config(), unified)
    }
    override fun serialize(encoder: Encoder, value: SplashConfigSnapshot) {
        val composite = encoder.beginStructure(descriptor)
        // The config is compared with a new Config() through equals. A value equal to the default
        // is left out unless shouldEncodeElementDefault says defaults are wanted.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.config != Config()) {
            composite.encodeSerializableElement(descriptor, 0, ConfigSerializer, value.config)
        }
        // unified is written only when it is true or when defaults are requested, because false
        // matches its default.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.unified) {
            composite.encodeBooleanElement(descriptor, 1, value.unified)
        }
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
