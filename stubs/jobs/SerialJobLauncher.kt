// Stand-in: Compose foundation's text cursor animation state (CursorAnimationState; Compose is not served) under the
// name jobs.SerialJobLauncher that the code gives it: currentJob holds the one running blink job (a new one takes the
// old one's place, androidx.lifecycle.t kind 27), cursorAlpha is the cursor's shown alpha (a snapshot state, so a
// composition that reads it runs again when it blinks). The stand-in draws nothing.
package jobs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicReference

class SerialJobLauncher(@JvmField val blinkEnabled: Boolean) {
    @JvmField
    val currentJob: AtomicReference<Any?> = AtomicReference(null)

    private val alphaState: MutableState<Float> = mutableStateOf(0f)

    var cursorAlpha: Float
        get() = alphaState.value
        set(value) {
            alphaState.value = value
        }
}
