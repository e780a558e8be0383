// Stand-in for Jetpack Compose UI's AndroidUiDispatcher (Compose is not served) under its minified
// name o4.r0: frame callbacks waiting for the next Choreographer frame (g lock, i the callbacks,
// l whether a frame is posted, e the Choreographer, m the frame callback that runs them).
package o4

import android.view.Choreographer
import platform.FrameDispatcher
import platform.FrameListener

class r0(@JvmField val e: Choreographer) : FrameDispatcher() {
    @JvmField
    val g: Any = lock

    @JvmField
    val i: MutableList<FrameListener> = pendingCallbacks

    @JvmField
    var l: Boolean = false

    /** Runs, on the posted frame, every callback that waited for it. */
    @JvmField
    val m: Choreographer.FrameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val due = synchronized(g) {
            val copy = ArrayList(i)
            i.clear()
            l = false
            copy
        }
        for (callback in due) callback.doFrame(frameTimeNanos)
    }
}
