// Stand-in for Jetpack Compose animation core's AnimationVector1D and VectorizedAnimationSpec (Compose
// is not served): a one-value animation vector (its value is a) and a spec that gives, for a start
// value, a target and a start velocity, the duration and the value and velocity at a play time (ns).
package androidx.compose.animation.core

class AnimationVector1D(@JvmField var a: Float)

interface VectorizedAnimationSpec {
    fun getDurationNanos(initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D?): Long

    fun getValueFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D?,
    ): AnimationVector1D

    fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D?,
    ): AnimationVector1D
}
