// Stand-in for Compose UI's pointerInput modifier element (SuspendPointerInputElement) under the minified name
// the code builds (key1, key2, handler, default mask); Compose is not served: it holds its keys and handler,
// and measures, draws and dispatches nothing.
package h4

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class e0(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val handler: PointerInputEventHandler,
    @JvmField val defaultMask: Int,
)
