package ads.interstitial2

import kotlinx.serialization.SerializationException
import sf0.b_2
import uf0.g
import vf0.c_2
import vf0.d_2
import wf0.a0
import wf0.a1
import wf0.b0
import wf0.c1

object TargetingSerializer : b0<Targeting> {
    /**
     * Config keys must use these snake_case names exactly, unlike the camelCase names in
     * Frequency.
     */
    override val descriptor: g = c1("com.obsator.advertisement.interstitial.InterstitialAdConfig.Targeting", this, 3).apply {
        j("base_ratio", true)
        j("regions", true)
        j("app_versions", true)
    }

    /**
     * Slots 1 and 2 come from Targeting.typeSerializers. Its first slot is null because base_ratio
     * uses a0.a.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        a0.a,
        Targeting.typeSerializers[1]!!.value as b_2<*>,
        Targeting.typeSerializers[2]!!.value as b_2<*>,
    )

    override fun deserialize(decoder: c_2): Targeting {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        val serializers = Targeting.typeSerializers
        // Bits 1, 2 and 4 record base_ratio, regions and app_versions. Targeting defaults whatever
        // is unset.
        var seen = 0
        var continueLoop = true
        var baseRatio = 0f
        var regions: Map<String, Float>? = null
        var appVersions: Map<String, Float>? = null

        while (continueLoop) {
            when (val next = input.y(descriptor)) {
                0 -> {
                    baseRatio = input.m(descriptor, 0)
                    seen = seen or 0b001
                }
                1 -> {
                    regions = input.q(descriptor, 1, serializers[1]!!.value as b_2<Any?>, regions) as Map<String, Float>?
                    seen = seen or 0b010
                }
                2 -> {
                    appVersions = input.q(descriptor, 2, serializers[2]!!.value as b_2<Any?>, appVersions) as Map<String, Float>?
                    seen = seen or 0b100
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.d(descriptor)
        return Targeting(seen, baseRatio, regions, appVersions)
    }

    override fun serialize(encoder: d_2, value: Targeting) {
        val appVersions = value.appVersions
        val regions = value.regions
        val baseRatio = value.baseRatio
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        val serializers = Targeting.typeSerializers
        // A baseRatio of 1.0 and empty maps are skipped unless defaults are encoded. A null map is
        // not equal to the empty map, so it is still written.
        if (output.v(descriptor) || baseRatio != 1.0f) {
            output.x(descriptor, 0, baseRatio)
        }
        if (output.v(descriptor) || regions != emptyMap<String, Float>()) {
            output.E(descriptor, 1, serializers[1]!!.value as b_2<Any?>, regions)
        }
        if (output.v(descriptor) || appVersions != emptyMap<String, Float>()) {
            output.E(descriptor, 2, serializers[2]!!.value as b_2<Any?>, appVersions)
        }
        output.d(descriptor)
    }

    override fun typeParametersSerializers(): Array<b_2<*>> = a1.b
}
