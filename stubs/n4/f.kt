// Stand-in for Jetpack Compose UI (see stubs/androidx/compose/ui/Modifier.kt): ComposeUiNode's
// node factory and setters under their minified names (the package and class R8 gave them).
package n4

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

/** ComposeUiNode.Companion: b makes a node; c, d, e_3, f set its modifier, locals, policy, key hash; g checks a new node. */
object f {
    @JvmField val b: y = object : y {
        override fun invoke(): ComposeUiNode = LayoutNode()
    }
    @JvmField val c: (Any?, Any?) -> Unit = { node, value -> (node as ComposeUiNode).modifier = value as Modifier }
    @JvmField val d: (Any?, Any?) -> Unit = { node, value -> (node as ComposeUiNode).compositionLocalMap = value as CompositionLocalMap? }
    @JvmField val e_3: (Any?, Any?) -> Unit = { node, value -> (node as ComposeUiNode).measurePolicy = value as MeasurePolicy? }
    @JvmField val f: (Any?, Any?) -> Unit = { node, value -> (node as ComposeUiNode).compositeKeyHash = (value as Number).toLong() }
    @JvmField val g: (Any?) -> Unit = { node -> check(node is ComposeUiNode) { "Not a layout node: $node" } }
}

/** The node factory's type (ComposeUiNode.Companion.Constructor's function type under a minified name). */
interface y : () -> ComposeUiNode
