// Stand-in for Jetpack Compose UI's AndroidUiFrameClock frame callback (Compose is not served) under
// its minified name o4.s0: on the frame, resumes the waiting continuation with what block gives
// for the frame time (or its failure).
package o4

import kotlin.coroutines.Continuation
import platform.FrameListener

class s0(
    private val continuation: Continuation<Any?>,
    @Suppress("UNUSED_PARAMETER") clock: Any?,
    private val block: (Long) -> Any?,
) : FrameListener {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { block.invoke(frameTimeNanos) })
    }
}
