// Stand-in for Jetpack Compose UI's Modifier.Node (not served) under the minified name o3.o: the node
// (compose.layout.BaseNode) with M (shouldAutoInvalidate, true unless a node says otherwise) and the
// scope its coroutines run in. This stand-in keeps no node tree, so the scope is never cancelled.
package o3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class o : compose.layout.BaseNode() {
    open fun M(): Boolean = true

    val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
}
