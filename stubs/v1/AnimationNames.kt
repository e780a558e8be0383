// Stand-in for Jetpack Compose animation core under the minified names the code calls: v1.v holds
// the easing curves (b, c), v1.c_2.n builds a tween (TweenSpec). The letters of v1.v are
// taken as EasingKt's declaration order (FastOutSlowIn a, LinearOutSlowIn b, FastOutLinearIn c,
// Linear d): a judgement, no caller names them. Hands on to the readable stand-in.
// c_2.j is Float's vector converter (i1_2, TwoWayConverter) and h an animation's frame scope (AnimationScope).
package v1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object v {
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
}

object c_2 {
    /** Float's VectorConverter; in this stand-in a one-dimensional vector is the Float itself. */
    @JvmField val j: i1_2 = i1_2({ it }, { it })

    /** spring(dampingRatio, stiffness, visibilityThreshold); defaults bit 0 takes the damping ratio's default
     * (1, no bounce), bit 1 the stiffness's (1500, medium), bit 2 no visibility threshold. */
    @JvmStatic
    fun m(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringSpec =
        SpringSpec(
            if (defaults and 1 != 0) 1f else dampingRatio,
            if (defaults and 2 != 0) 1500f else stiffness,
            if (defaults and 4 != 0) null else visibilityThreshold,
        )

    /** tween(durationMillis, easing = easing); defaults tells which parameters the call left out (bit 1: the delay). */
    @JvmStatic
    fun n(durationMillis: Int, defaults: Int, easing: Easing): TweenSpec<Any?> = TweenSpec(durationMillis, 0, easing)

    /** AnimationState.animateDecay(decay, sequentialAnimation, block): ends where decay puts the fling. */
    @JvmStatic
    suspend fun d(state: j, decay: s, sequentialAnimation: Boolean, block: (h) -> Unit) {
        runOneFrame(state, decay.targetValue(state.value, state.velocity), block)
    }

    /** AnimationState.animateTo(targetValue, spec, sequentialAnimation, block). */
    @JvmStatic
    suspend fun f(state: j, targetValue: Float, spec: p0, sequentialAnimation: Boolean, block: (h) -> Unit) {
        runOneFrame(state, targetValue, block)
    }

    /** AnimationState.copy(value, velocity); defaults bit 0 keeps the state's value, bit 1 its velocity. */
    @JvmStatic
    fun i(state: j, value: Float, velocity: Float, defaults: Int): j =
        j(if (defaults and 1 != 0) state.value else value, if (defaults and 2 != 0) state.velocity else velocity)
}

/** TwoWayConverter: a turns a value into its animation vector, b turns a vector back into a value. */
class i1_2(@JvmField val a: (Any?) -> Any?, @JvmField val b: (Any?) -> Any?)

/** AnimationScope, what an animation's frame block sees: e holds the current value, f the velocity vector. */
class h(@JvmField val e: androidx.compose.runtime.t2_2, @JvmField var f: Any?) {
    /** False once the frame block cancelled its animation. */
    @JvmField var running: Boolean = true

    /** Ends the animation the frame block runs in (AnimationScope.cancelAnimation). */
    fun a() {
        running = false
    }
}

// Added for ui/animation's snap helpers (Compose animation core, readable roles under the minified names):
// j is AnimationState (Float only), s a DecayAnimationSpec, p0 an AnimationSpec; c_2.d is
// AnimationState.animateDecay, c_2.f AnimationState.animateTo, c_2.i AnimationState.copy.
// The stand-in has no frame clock: an animation runs one frame, at its end value, unless the block cancels it.

/** AnimationState of a Float: value and velocity; a() is the velocity. */
class j(@JvmField var value: Float = 0f, @JvmField var velocity: Float = 0f) {
    @JvmField var isRunning: Boolean = false

    fun a(): Any = velocity
}

/** DecayAnimationSpec (exponential decay): where a fling from value with velocity comes to rest. */
open class s(@JvmField val frictionMultiplier: Float = 1f) {
    open fun targetValue(initialValue: Float, initialVelocity: Float): Float =
        initialValue + initialVelocity / (4.2f * frictionMultiplier)
}

/** AnimationSpec: how a value goes to a target (the stand-in reaches it in one frame). */
open class p0

internal fun runOneFrame(state: j, endValue: Float, block: (h) -> Unit) {
    val scope = h(androidx.compose.runtime.t2_2(endValue, androidx.compose.runtime.structuralEqualityPolicy<Any?>()), state.velocity)
    scope.running = true
    state.isRunning = true
    block(scope)
    state.value = ((scope.e.value) as Number).toFloat()
    state.velocity = 0f
    state.isRunning = false
    scope.running = false
}
