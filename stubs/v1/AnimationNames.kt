// Stand-in for Jetpack Compose animation core under the minified names the code calls: v1.v holds
// the easing curves (b, c), v1.h1 is TweenSpec, v1.c_2.n builds a tween. The letters of v1.v are
// taken as EasingKt's declaration order (FastOutSlowIn a, LinearOutSlowIn b, FastOutLinearIn c,
// Linear d): a judgement, no caller names them. Hands on to the readable stand-in.
// c_2.j is Float's vector converter (i1_2, TwoWayConverter) and h an animation's frame scope (AnimationScope).
package v1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

typealias h1 = TweenSpec<Any?>

object v {
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
}

object c_2 {
    /** Float's VectorConverter; in this stand-in a one-dimensional vector is the Float itself. */
    @JvmField val j: i1_2 = i1_2({ it }, { it })

    /** tween(durationMillis, easing = easing); defaults tells which parameters the call left out (bit 1: the delay). */
    @JvmStatic
    fun n(durationMillis: Int, defaults: Int, easing: Easing): h1 = TweenSpec(durationMillis, 0, easing)
}

/** TwoWayConverter: a turns a value into its animation vector, b turns a vector back into a value. */
class i1_2(@JvmField val a: (Any?) -> Any?, @JvmField val b: (Any?) -> Any?)

/** AnimationScope, what an animation's frame block sees: e holds the current value, f the velocity vector. */
class h(@JvmField val e: androidx.compose.runtime.t2_2, @JvmField var f: Any?)
