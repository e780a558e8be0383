/*
 * Reads and writes a Targeting block with the keys base_ratio, regions and app_versions at indices
 * 0–2. Decoding records each key seen in a three-bit mask, which Targeting's constructor uses to
 * fill in defaults. Encoding drops a base_ratio of 1.0 and empty maps unless the encoder asks for
 * defaults. The two map serializers come from Targeting.typeSerializers and are forced when this
 * object's descriptor is built.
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
object TargetingSerializer : GeneratedSerializer<Targeting> {
    /**
     * The index order here must match the when branches in deserialize and the checks in
     * serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obsator.advertisement.interstitial.InterstitialAdConfig.Targeting") {
        element("base_ratio", Float.serializer().descriptor, isOptional = true)
        element("regions", (Targeting.typeSerializers[1]!!.value as KSerializer<*>).descriptor, isOptional = true)
        element("app_versions", (Targeting.typeSerializers[2]!!.value as KSerializer<*>).descriptor, isOptional = true)
    }

    /**
     * Slots 1 and 2 come from Targeting.typeSerializers. Its first slot is null because base_ratio
     * uses Float.serializer().
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Targeting.typeSerializers[1]!!.value as KSerializer<*>,
        Targeting.typeSerializers[2]!!.value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): Targeting {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = Targeting.typeSerializers
        var seen = 0
        var continueLoop = true
        // 0f is only a placeholder: if base_ratio never appears, bit 1 stays clear and Targeting
        // replaces it with 1.0.
        var baseRatio = 0f
        var regions: Map<String, Float>? = null
        var appVersions: Map<String, Float>? = null

        while (continueLoop) {
            when (val next = input.decodeElementIndex(descriptor)) {
                0 -> {
                    baseRatio = input.decodeFloatElement(descriptor, 0)
                    seen = seen or 0b001
                }
                1 -> {
                    // An explicit null for regions is stored as null with its bit set, so it is
                    // not turned into an empty map.
                    regions = input.decodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<Any?>, regions) as Map<String, Float>?
                    seen = seen or 0b010
                }
                2 -> {
                    appVersions = input.decodeNullableSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<Any?>, appVersions) as Map<String, Float>?
                    seen = seen or 0b100
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.endStructure(descriptor)
        // Example: input with only regions gives seen = 0b010, so baseRatio becomes 1.0 and
        // appVersions an empty map.
        return Targeting(seen, baseRatio, regions, appVersions)
    }

    override fun serialize(encoder: Encoder, value: Targeting) {
        val appVersions = value.appVersions
        val regions = value.regions
        val baseRatio = value.baseRatio
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = Targeting.typeSerializers
        // The float comparison is exact: 1.0 is skipped and 0.99 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || baseRatio != 1.0f) {
            output.encodeFloatElement(descriptor, 0, baseRatio)
        }
        // Any empty map equals emptyMap() and is skipped, while a null map is written as an
        // explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || regions != emptyMap<String, Float>()) {
            output.encodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<Any?>, regions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || appVersions != emptyMap<String, Float>()) {
            output.encodeNullableSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<Any?>, appVersions)
        }
        output.endStructure(descriptor)
    }

    }
