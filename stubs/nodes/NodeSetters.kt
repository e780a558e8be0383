// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui): ComposeUiNode's constructor and node
// setters under the readable names that the program's composables call them by. Each hands on to
// the stand-in's ComposeUiNode companion.
package nodes

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** Makes a new layout node (ComposeUiNode.Constructor). */
class NodeFactory : () -> ComposeUiNode {
    override fun invoke(): ComposeUiNode = ComposeUiNode.Constructor()
}

/** Sets one value on a node, as Updater.set calls it with (node, value). */
class NodeSetter(private val set: (ComposeUiNode, Any?) -> Unit) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, value: Any?) = set(node as ComposeUiNode, value)
}

/** Runs once on a node when it is first inserted (ComposeUiNode.ApplyOnDeactivatedNodeAssertion). */
class NodeReuseUpdate(private val update: (ComposeUiNode) -> Unit) : (Any?) -> Unit {
    override fun invoke(node: Any?) = update(node as ComposeUiNode)
}

object NodeSetters {
    @JvmField
    val nodeFactory = NodeFactory()

    @JvmField
    val setMeasurePolicy = NodeSetter { node, value -> ComposeUiNode.SetMeasurePolicy(node, value as MeasurePolicy) }

    @JvmField
    val setCompositionLocals = NodeSetter { node, value ->
        ComposeUiNode.SetResolvedCompositionLocals(node, value as CompositionLocalMap)
    }

    @JvmField
    val setCompositeKeyHash = NodeSetter { node, value -> ComposeUiNode.SetCompositeKeyHash(node, value as Number) }

    @JvmField
    val setModifier = NodeSetter { node, value -> ComposeUiNode.SetModifier(node, value as Modifier) }

    /** The stand-in's nodes are never deactivated, so there is nothing to assert. */
    @JvmField
    val applyOnReuse = NodeReuseUpdate { }
}
