// Stand-in: Jetpack Compose foundation's CursorAnimationState under the minified name q0.g_2 (not
// served): c is the cursor's alpha; with blinking on ([a]) snapToVisibleAndAnimate shows the cursor
// and blinks it (500 ms shown, 500 ms hidden) until cancelled, then hides it; with blinking off the
// cursor just shows.
package q0

import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import kotlinx.coroutines.delay

class g_2(@JvmField val a: Boolean) {
    @JvmField
    val c = SnapshotMutableFloatStateImpl(0f)

    suspend fun snapToVisibleAndAnimate() {
        c.setFloatValue(1f)
        if (!a) return
        try {
            while (true) {
                c.setFloatValue(1f)
                delay(500)
                c.setFloatValue(0f)
                delay(500)
            }
        } finally {
            c.setFloatValue(0f)
        }
    }
}
