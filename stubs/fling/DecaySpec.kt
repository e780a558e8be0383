// Stand-in for Compose foundation's fling calculator and spline-based float decay spec (Compose is not served):
// from a start velocity, the fling's duration (ms), distance and direction.
package fling

import decay.DecayConstants
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

class DecaySpec(
    @JvmField var friction: Float = 0.015f,
    @JvmField var physicalCoefficient: Float = 386.0878f * 160f * 0.84f,
) {
    /** The spline deceleration of a velocity: ln(0.35 * |velocity| / (friction * coefficient)). */
    fun logValueFor(velocity: Float): Double = ln(0.35 * abs(velocity) / (friction * physicalCoefficient))

    fun resultFor(velocity: Float): DecayResult {
        if (velocity == 0f) {
            return DecayResult(0L, 0f, 0f)
        }
        val l = logValueFor(velocity)
        val rate = DecayConstants.RATIO
        val duration = (exp(l / (rate - 1.0)) * 1000.0).toLong()
        val distance = friction * physicalCoefficient * exp(rate / (rate - 1.0) * l)
        return DecayResult(duration, distance.toFloat(), sign(velocity))
    }
}

/** One fling: duration in milliseconds, distance (never negative) and the sign of its direction. */
class DecayResult(@JvmField val duration: Long, @JvmField val distance: Float, @JvmField val direction: Float)

/** A float decay spec (FloatDecayAnimationSpec): target is its fling calculator (a DecaySpec). */
class FloatDecaySpec(@JvmField val target: Any?)
