package ads.interstitial2

import kotlinx.serialization.SerializationException
import app.util2.w
import sf0.b_2
import uf0.g
import vf0.c_2
import vf0.d_2
import wf0.a1
import wf0.b0
import wf0.c1
import wf0.f

object ConfigSerializer : b0<Config2> {
    /**
     * The true flag marks each element optional, so the input may omit any of the four keys.
     */
    override val descriptor: g = c1("com.obsator.advertisement.interstitial.InterstitialAdConfig.Config", this, 4).apply {
        j("enabled", true)
        j("frequency", true)
        j("targeting", true)
        j("blocked_pages", true)
    }

    /**
     * This order must match element indices 0–3 as used in deserialize and serialize.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        f.a,
        w.V(FrequencySerializer),
        w.V(TargetingSerializer),
        Config2.typeSerializers[3]!!.value as b_2<*>,
    )

    override fun deserialize(decoder: c_2): Config2 {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        val serializers = Config2.typeSerializers
        // Each decoded element sets one bit (enabled 1, frequency 2, targeting 4, blocked_pages 8)
        // so Config2 can default the rest.
        var seen = 0
        var continueLoop = true
        var enabled = false
        var frequency: Frequency? = null
        var targeting: Targeting? = null
        var blockedPages: Map<String, *>? = null

        // -1 marks the end of the object. An index outside 0–3 throws SerializationException.
        while (continueLoop) {
            when (val next = input.y(descriptor)) {
                0 -> {
                    enabled = input.l(descriptor, 0)
                    seen = seen or 0b0001
                }
                1 -> {
                    frequency = input.e(descriptor, 1, FrequencySerializer, frequency)
                    seen = seen or 0b0010
                }
                2 -> {
                    targeting = input.e(descriptor, 2, TargetingSerializer, targeting)
                    seen = seen or 0b0100
                }
                3 -> {
                    blockedPages = input.q(descriptor, 3, serializers[3]!!.value as b_2<Any?>, blockedPages) as Map<String, *>?
                    seen = seen or 0b1000
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.d(descriptor)
        return Config2(seen, enabled, frequency, targeting, blockedPages)
    }

    override fun serialize(encoder: d_2, value: Config2) {
        val pages = value.blockedPages
        val targeting = value.targeting
        val frequency = value.frequency
        val enabled = value.enabled
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        val serializers = Config2.typeSerializers
        // A field equal to its Config2 default (true, null, null, empty map) is skipped unless the
        // encoder asks for defaults.
        if (output.v(descriptor) || !enabled) {
            output.F(descriptor, 0, enabled)
        }
        if (output.v(descriptor) || frequency != null) {
            output.z(descriptor, 1, FrequencySerializer, frequency)
        }
        if (output.v(descriptor) || targeting != null) {
            output.z(descriptor, 2, TargetingSerializer, targeting)
        }
        if (output.v(descriptor) || pages != emptyMap<String, Nothing>()) {
            output.E(descriptor, 3, serializers[3]!!.value as b_2<Any?>, pages)
        }
        output.d(descriptor)
    }

    override fun typeParametersSerializers(): Array<b_2<*>> = a1.b
}
