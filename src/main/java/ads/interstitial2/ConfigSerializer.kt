/*
 * Reads and writes Config2 through kotlinx.serialization, with element indices 0–3 mapped to
 * enabled, frequency, targeting and blocked_pages. Decoding collects each field and sets a bit for
 * each field seen, then hands both to Config2's bit-mask constructor, which fills the gaps with
 * defaults. Encoding leaves out fields still at those defaults unless the encoder asks for
 * defaults. Nested blocks go through FrequencySerializer and TargetingSerializer, and
 * blocked_pages uses the lazily held serializer in Config2.typeSerializers slot 3.
 */
package ads.interstitial2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ConfigSerializer : GeneratedSerializer<Config2> {
    /**
     * The element order defines the indices used by deserialize, serialize and childSerializers,
     * so reordering one without the others mixes up fields. Every element is optional, so an empty
     * object decodes to the defaults.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obsator.advertisement.interstitial.InterstitialAdConfig.Config") {
        element("enabled", Boolean.serializer().descriptor, isOptional = true)
        element("frequency", FrequencySerializer.descriptor, isOptional = true)
        element("targeting", TargetingSerializer.descriptor, isOptional = true)
        // This forces the lazy slot when the descriptor is built; its value must be a KSerializer,
        // or the cast throws.
        element("blocked_pages", (Config2.typeSerializers[3]!!.value as KSerializer<*>).descriptor, isOptional = true)
    }

    /**
     * The entry order must match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        FrequencySerializer.nullable,
        TargetingSerializer.nullable,
        Config2.typeSerializers[3]!!.value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): Config2 {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = Config2.typeSerializers
        var seen = 0
        var continueLoop = true
        // This starts as false, but an absent enabled never reaches the result as false, because
        // the constructor replaces it with true when bit 1 is clear.
        var enabled = false
        var frequency: Frequency? = null
        var targeting: Targeting? = null
        var blockedPages: Map<String, *>? = null

        // -1 marks the end of the object. An index outside 0–3 throws SerializationException.
        while (continueLoop) {
            when (val next = input.decodeElementIndex(descriptor)) {
                0 -> {
                    enabled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 0b0001
                }
                1 -> {
                    // The field's earlier value is passed in case the key repeats. An explicit
                    // null is kept as null and still sets the bit.
                    frequency = input.decodeNullableSerializableElement(descriptor, 1, FrequencySerializer, frequency)
                    seen = seen or 0b0010
                }
                2 -> {
                    targeting = input.decodeNullableSerializableElement(descriptor, 2, TargetingSerializer, targeting)
                    seen = seen or 0b0100
                }
                3 -> {
                    blockedPages = input.decodeNullableSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Any?>, blockedPages) as Map<String, *>?
                    seen = seen or 0b1000
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.endStructure(descriptor)
        return Config2(seen, enabled, frequency, targeting, blockedPages)
    }

    override fun serialize(encoder: Encoder, value: Config2) {
        val pages = value.blockedPages
        val targeting = value.targeting
        val frequency = value.frequency
        val enabled = value.enabled
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = Config2.typeSerializers
        // enabled is written when it is false, which differs from the true default, or when the
        // encoder asks for defaults, as Json does with encodeDefaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !enabled) {
            output.encodeBooleanElement(descriptor, 0, enabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || frequency != null) {
            output.encodeNullableSerializableElement(descriptor, 1, FrequencySerializer, frequency)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || targeting != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TargetingSerializer, targeting)
        }
        // Under map equality, any empty map counts as the default and is skipped. A null map is
        // written as an explicit null and decodes back to null.
        if (output.shouldEncodeElementDefault(descriptor, 3) || pages != emptyMap<String, Nothing>()) {
            output.encodeNullableSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Any?>, pages)
        }
        output.endStructure(descriptor)
    }

    }
