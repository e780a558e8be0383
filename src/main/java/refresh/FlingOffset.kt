package refresh

import app.ui.pulltorefresh.FloatRange
import k5.q
import kotlinx.coroutines.delay
import v1.Interpolator

/**
 * Settles a collapsing header after a fling: a header caught between shown (0) and hidden (its
 * lowest offset) goes to the side the fling points to (up: hidden, down: shown; no fling: the nearer
 * side), eased by [easing] over a few frames. Returns the velocity this took: all of [velocity] when the
 * header moved, none when it was already at a side.
 */
suspend fun flingOffset(state: FloatRange, velocity: Float, easing: Interpolator): q {
    val start = state.offset()
    val lowest = minOf(state.currentValue(), 0f)
    if (start >= 0f || start <= lowest) return q(0L)
    val target = when {
        velocity < 0f -> lowest
        velocity > 0f -> 0f
        start < lowest / 2f -> lowest
        else -> 0f
    }
    for (frame in 1..SETTLE_FRAMES) {
        val fraction = easing.transform(frame / SETTLE_FRAMES.toFloat())
        state.updateOffset(start + (target - start) * fraction)
        delay(FRAME_MILLIS)
    }
    state.updateOffset(target)
    return q(q.pack(0f, velocity))
}

private const val SETTLE_FRAMES = 12
private const val FRAME_MILLIS = 16L
