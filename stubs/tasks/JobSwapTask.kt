// Stand-in: Compose foundation's cursor blink job (CursorAnimationState.snapToVisibleAndAnimate's launched block;
// Compose is not served) under the name tasks.JobSwapTask that the code gives it: it cancels and waits for the
// previous blink job, shows the cursor, and while blinking is on toggles its alpha every 500 ms until cancelled.
// The kind the code passes (2) is the only one it builds; completion is unused (a launch hands in its own).
package tasks

import jobs.SerialJobLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class JobSwapTask(
    private val previous: Job?,
    private val launcher: SerialJobLauncher,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        launcher.cursorAlpha = 1f
        if (!launcher.blinkEnabled) return
        while (true) {
            delay(500)
            launcher.cursorAlpha = 0f
            delay(500)
            launcher.cursorAlpha = 1f
        }
    }
}
