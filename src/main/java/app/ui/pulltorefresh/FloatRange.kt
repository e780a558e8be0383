package app.ui.pulltorefresh

import androidx.compose.runtime.t2_2
import androidx.compose.runtime.structuralEqualityPolicy
import v1.Interpolator

/**
 * The offset of a collapsing header: [value] follows the drag (its state, [valueState], is what the
 * composable reads), between [currentValue] (the lowest offset, the header's height pushed out of
 * view, its state [minOffsetState], set by the layout) and 0; [interpolator] eases the settle after
 * a fling. Saved as [currentValue, value].
 */
class FloatRange(current: Float, value: Float, @JvmField val interpolator: Interpolator) {
    @JvmField val valueState = t2_2(value, structuralEqualityPolicy<Any?>())
    @JvmField val minOffsetState = t2_2(current, structuralEqualityPolicy<Any?>())
    private var current: Float
        get() = minOffsetState.value as Float
        set(v) {
            minOffsetState.value = v
        }

    var value: Float
        get() = valueState.value as Float
        set(v) {
            valueState.value = v
        }

    fun currentValue(): Float = current

    fun settle(to: Float) {
        current = to
    }

    /** The easing of the settle after a fling. */
    val animationSpec: Interpolator get() = interpolator

    /** The header's offset now. */
    fun offset(): Float = value

    /** Moves the header to [offset], kept between the lowest offset and 0. */
    fun updateOffset(offset: Float) {
        value = offset.coerceIn(minOf(current, 0f), 0f)
    }
}
