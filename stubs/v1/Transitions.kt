// Stand-in for Jetpack Compose animation core (not served) under the minified names the program's
// composable lambdas in app.diag2 use: d1 is Transition, y0 its DeferredAnimation. The stand-in animates
// nothing: these are the types only.
package v1

import androidx.compose.animation.core.FiniteAnimationSpec

/** Transition over states of type S: its current and target states and the segment between them. The
 * stand-in animates nothing, so it is never seeking (g) and c is the current state. */
class d1<S>(@JvmField var currentState: S? = null, @JvmField var targetState: S? = currentState) {
    /** The segment from the current to the target state. */
    @JvmField var segment: z0_2 = z0_2()

    /** isSeeking. */
    fun g(): Boolean = false

    /** currentState. */
    fun c(): S? = currentState
}

/** Transition.DeferredAnimation. */
class y0

/** AnimationVector2D (a, b). */
class l(@JvmField var a: Float, @JvmField var b: Float)

/** AnimationVector4D (a, b, c, d). */
class n(@JvmField var a: Float, @JvmField var b: Float, @JvmField var c: Float, @JvmField var d: Float)

/** The transition segment a spring-spec lambda is handed (type only). */
class z0_2

/** SpringSpec(dampingRatio, stiffness, visibilityThreshold). */
data class SpringSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Any?) : FiniteAnimationSpec<Any?>

/** Transition animations under the minified name g1_2. */
object g1_2 {
    /** createTransitionAnimation(transition, initialValue, targetValue, animationSpec, converter): the animated value
     * as a state read through invoke. With no frame clock the value is at once the target value. */
    @JvmStatic
    fun c(transition: d1<*>, initialValue: Float, targetValue: Float, animationSpec: FiniteAnimationSpec<Any?>, converter: i1_2, composer: Any?, changed: Int): () -> Any? =
        { targetValue }
}
