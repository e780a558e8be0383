// Stand-in for Jetpack Compose animation core under the minified names the code calls: v1.v holds
// the easing curves (b, c), v1.h1 is TweenSpec, v1.c_2.n builds a tween. The letters of v1.v are
// taken as EasingKt's declaration order (FastOutSlowIn a, LinearOutSlowIn b, FastOutLinearIn c,
// Linear d): a judgement, no caller names them. Hands on to the readable stand-in.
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
    /** tween(durationMillis, easing = easing); defaults tells which parameters the call left out (bit 1: the delay). */
    @JvmStatic
    fun n(durationMillis: Int, defaults: Int, easing: Easing): h1 = TweenSpec(durationMillis, 0, easing)
}
