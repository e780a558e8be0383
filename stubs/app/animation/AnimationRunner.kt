// Stand-in for Jetpack Compose animation core's animate(...) and spring(...) (not served): no frames
// run; the animation ends at once, its block told the target value and zero velocity.
package app.animation

object AnimationRunner {
    /** A spring spec: its damping ratio, stiffness and visibility threshold. */
    class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?)

    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringSpec =
        SpringSpec(if (defaults and 1 != 0) 1f else dampingRatio, if (defaults and 2 != 0) 1500f else stiffness, visibilityThreshold)

    @JvmStatic
    suspend fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: Any?, block: (Float, Float) -> Any?) {
        block(targetValue, 0f)
    }
}
