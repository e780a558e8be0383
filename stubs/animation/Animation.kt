// Stand-in for Compose animation-core's Animation pieces (Compose is not served), under the names the
// program's decay animation (app.constants2.MetricStore kind 1) uses: ILayoutNode = Animation, FloatVector =
// AnimationVector, TwoWayConverter, Interpolator = DecayAnimationSpec, VectorUtils.copy, Animation.isFinished.
package animation

/** An animation over play time in nanoseconds. */
interface ILayoutNode {
    /** Never ends (isInfinite). */
    fun isDisabled(): Boolean

    /** Finished at play time (isFinishedFromNanos). */
    fun isExpired(time: Long): Boolean

    /** The duration in nanoseconds. */
    fun getRevision(): Long

    /** The value's converter to and from a FloatVector. */
    fun getListMap(): TwoWayConverter?

    /** The value at play time. */
    fun evaluate(time: Long): Any?

    /** The end value. */
    fun getResult(): Any?

    /** The velocity at play time. */
    fun sample(time: Long): FloatVector?
}

object Animation {
    /** An animation has finished once the play time reaches its duration. */
    @JvmStatic
    fun isFinished(animation: ILayoutNode, time: Long): Boolean = time >= animation.getRevision()
}

/** A vector of floats (AnimationVector). */
open class FloatVector(size: Int) {
    private val values = FloatArray(size)

    fun get(index: Int): Float = values[index]

    fun set(value: Float, index: Int) {
        values[index] = value
    }

    fun getSize(): Int = values.size

    /** A new zero vector of the same size. */
    open fun newInstance(): FloatVector = FloatVector(values.size)
}

object VectorUtils {
    @JvmStatic
    fun copy(vector: FloatVector): FloatVector {
        val copy = vector.newInstance()
        for (i in 0 until vector.getSize()) {
            copy.set(vector.get(i), i)
        }
        return copy
    }
}

/** Converts a value to a FloatVector and back (TwoWayConverter). */
class TwoWayConverter(
    @JvmField val toVector: (Any?) -> Any?,
    @JvmField val fromVector: (Any?) -> Any?,
)

/** A decay animation spec (DecayAnimationSpec): spec is its float decay spec. */
class Interpolator(@JvmField val spec: Any?)
