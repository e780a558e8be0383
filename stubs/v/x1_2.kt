// Stand-in for Jetpack Compose foundation's UpdatableAnimationState under the minified name v.x1_2
// (Compose is not served): an animation of one value towards zero, driven frame by frame: a its
// spec, b the last frame's time (Long.MIN_VALUE before the first frame), c the last velocity, e the
// value now; f is the zero vector it runs to.
package v

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

class x1_2(@JvmField val a: VectorizedAnimationSpec) {
    @JvmField var b: Long = Long.MIN_VALUE
    @JvmField var c: AnimationVector1D? = null
    @JvmField var e: Float = 0f

    companion object {
        @JvmField val f = AnimationVector1D(0f)
    }
}
