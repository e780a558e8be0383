// Stand-in for Compose foundation's fling spline constants and curve (Compose is not served): RATIO is the
// deceleration rate, pointAt(t) the share of the fling distance covered at time fraction t (0..1).
package decay

import kotlin.math.ln
import kotlin.math.pow

object DecayConstants {
    @JvmField
    val RATIO: Double = ln(0.78) / ln(0.9)
}

object DecayCurve {
    class Point(@JvmField val value: Float, @JvmField val velocityCoefficient: Float)

    @JvmStatic
    fun pointAt(time: Float): Point {
        val t = time.coerceIn(0f, 1f).toDouble()
        val exponent = DecayConstants.RATIO / (DecayConstants.RATIO - 1.0)
        val value = 1.0 - (1.0 - t).pow(exponent)
        val velocity = exponent * (1.0 - t).pow(exponent - 1.0)
        return Point(value.toFloat(), velocity.toFloat())
    }
}
