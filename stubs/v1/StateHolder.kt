// Stand-in for Jetpack Compose animation core's Animatable under the name the code gives it
// (v1.StateHolder; Compose is not served). It animates nothing: it keeps the current value
// (source.state), the target value (state) and the bounds that a value snapped to is clamped into;
// prepare ends a running animation, compute clamps a value into the bounds.
package v1

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.t2_2

class StateHolder(
    initialValue: Any?,
    @JvmField val lowerBound: Any? = null,
    @JvmField val upperBound: Any? = null,
) {
    /** The animation state: state holds the current value. */
    class Source(@JvmField val state: t2_2)

    @JvmField val source: Source = Source(t2_2(initialValue, structuralEqualityPolicy<Any?>()))

    /** The value the animatable goes to. */
    @JvmField val state: t2_2 = t2_2(initialValue, structuralEqualityPolicy<Any?>())

    @JvmField var isRunning: Boolean = false

    companion object {
        /** Ends the running animation, if any. */
        @JvmStatic
        fun prepare(holder: StateHolder) {
            holder.isRunning = false
        }

        /** [value] clamped into the holder's bounds (a missing bound does not clamp). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compute(holder: StateHolder, value: Any?): Any? {
            var clamped = value
            val lower = holder.lowerBound as Comparable<Any?>?
            val upper = holder.upperBound as Comparable<Any?>?
            if (lower != null && clamped != null && lower > clamped) clamped = lower
            if (upper != null && clamped != null && upper < clamped) clamped = upper
            return clamped
        }
    }
}
