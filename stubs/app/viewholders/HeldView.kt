// Stand-in for Jetpack Compose UI's interop view holder (not served): a node whose disposal handle
// (a DisposableHandle or Runnable) is run on release.
package app.viewholders

import app.nodes.OwnedNode
import kotlinx.coroutines.DisposableHandle

class HeldView : OwnedNode() {
    @JvmField var disposal: Any? = null

    fun release(handle: Any) {
        when (handle) {
            is DisposableHandle -> handle.dispose()
            is Runnable -> handle.run()
            is Function0<*> -> handle.invoke()
        }
    }
}
