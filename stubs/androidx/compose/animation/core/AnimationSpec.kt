// Stand-in for Jetpack Compose animation core (androidx.compose.animation:animation-core): the
// easing curves and the tween spec that the code builds for its transitions. Compose is not served;
// the stand-in animates nothing, it keeps the spec (duration, delay, easing) and the easing computes
// its curve.
package androidx.compose.animation.core

/** Maps a fraction of the elapsed time (0..1) to a fraction of the change. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

/** A cubic Bezier curve from (0, 0) to (1, 1) through the control points (a, b) and (c, d). */
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1f - t
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t
    }

    override fun transform(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        // Find t with x(t) = fraction by bisection (x(t) rises from 0 to 1), then give y(t).
        var low = 0f
        var high = 1f
        var t = fraction
        repeat(32) {
            t = (low + high) / 2f
            if (bezier(t, a, c) < fraction) low = t else high = t
        }
        return bezier(t, b, d)
    }

    override fun toString() = "CubicBezierEasing(a=$a, b=$b, c=$c, d=$d)"
}

val FastOutSlowInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
val LinearOutSlowInEasing: Easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
val FastOutLinearInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
val LinearEasing: Easing = Easing { it }

/** An animation that ends after a known time. */
interface FiniteAnimationSpec<T>

/** Runs durationMillis after delayMillis, along easing. */
open class TweenSpec<T>(
    @JvmField val durationMillis: Int = 300,
    @JvmField val delay: Int = 0,
    @JvmField val easing: Easing = FastOutSlowInEasing,
) : FiniteAnimationSpec<T> {
    override fun equals(other: Any?) =
        other is TweenSpec<*> && other.durationMillis == durationMillis && other.delay == delay && other.easing == easing

    override fun hashCode() = (durationMillis * 31 + easing.hashCode()) * 31 + delay
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)
