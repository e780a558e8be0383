// Stand-in for Jetpack Compose UI's Modifier.Node (not served): attached state and its coroutine
// scope (cancelled on detach); node entries gathered in a vector.
package app.modifiers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ModifierNode {
    @JvmField var attached: Boolean = false
    private var scope: CoroutineScope? = null

    /** The node's scope while attached (made on first use). */
    fun nodeScope(): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    fun attach() {
        attached = true
    }

    fun detach() {
        attached = false
        scope?.cancel()
        scope = null
    }
}

/** One entry of a node chain (a node with its key). */
class NodeEntry(@JvmField val key: Any?, @JvmField val node: ModifierNode)
