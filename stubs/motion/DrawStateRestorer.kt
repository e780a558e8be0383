// Stand-in for Jetpack Compose UI's draw-state restore (not served) under the name motion.DrawStateRestorer that
// app.interop.MultiLambda calls after a clipped draw: the canvas is restored and the size put back.
package motion

import shared.DrawTarget

object DrawStateRestorer {
    @JvmStatic
    fun restore(target: DrawTarget, size: Long) {
        target.canvas().restore()
        target.size = size
    }
}

/** Compose's AnimationVector4D (not served): four floats. */
class Vector4(@JvmField var v1: Float, @JvmField var v2: Float, @JvmField var v3: Float, @JvmField var v4: Float)

/** A node that holds a state (Compose runtime state) that app.interop.MultiLambda compares a value with. */
class DisplayUtils(@JvmField val state: Any?)
