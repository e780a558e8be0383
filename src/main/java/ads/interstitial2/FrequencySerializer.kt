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
import wf0.j0

object FrequencySerializer : b0<Frequency> {
    /**
     * All four elements are optional. The seen mask passed to Frequency tells which ones were
     * present.
     */
    override val descriptor: g = c1("com.obsator.advertisement.interstitial.InterstitialAdConfig.Frequency", this, 4).apply {
        j("step", true)
        j("maxTimes", true)
        j("intervalSeconds", true)
        j("intervalMaxTimes", true)
    }

    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        a0.a,
        j0.a,
        a0.a,
        j0.a,
    )

    override fun deserialize(decoder: c_2): Frequency {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        var seen = 0
        var continueLoop = true
        var step = 0f
        var maxTimes = 0
        var intervalSeconds = 0f
        var intervalMaxTimes = 0

        while (continueLoop) {
            when (val next = input.y(descriptor)) {
                0 -> {
                    step = input.m(descriptor, 0)
                    seen = seen or 0b0001
                }
                1 -> {
                    maxTimes = input.E(descriptor, 1)
                    seen = seen or 0b0010
                }
                2 -> {
                    intervalSeconds = input.m(descriptor, 2)
                    seen = seen or 0b0100
                }
                3 -> {
                    intervalMaxTimes = input.E(descriptor, 3)
                    seen = seen or 0b1000
                }
                -1 -> continueLoop = false
                else -> throw SerializationException("An unknown field for index $next")
            }
        }
        input.d(descriptor)
        // Arguments follow the constructor order, with maxTimes before step, not the element
        // order.
        return Frequency(seen, maxTimes, step, intervalSeconds, intervalMaxTimes)
    }

    override fun serialize(encoder: d_2, value: Frequency) {
        val intervalMaxTimes = value.intervalMaxTimes
        val intervalSeconds = value.intervalSeconds
        val maxTimes = value.maxTimes
        val step = value.step
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        // Values equal to 1.0, 3, 60.0 and 1 are omitted unless defaults are encoded. They must
        // match the values Frequency applies for missing fields, or a round trip would change the
        // config.
        if (output.v(descriptor) || step != 1.0f) {
            output.x(descriptor, 0, step)
        }
        if (output.v(descriptor) || maxTimes != 3) {
            // Int writes take the index first and the descriptor last, unlike the float writes.
            output.l(1, maxTimes, descriptor)
        }
        if (output.v(descriptor) || intervalSeconds != 60.0f) {
            output.x(descriptor, 2, intervalSeconds)
        }
        if (output.v(descriptor) || intervalMaxTimes != 1) {
            output.l(3, intervalMaxTimes, descriptor)
        }
        output.d(descriptor)
    }

    override fun typeParametersSerializers(): Array<b_2<*>> = a1.b
}
