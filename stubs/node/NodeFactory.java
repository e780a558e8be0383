// Stand-in name: Jetpack Compose UI's ComposeUiNode.Constructor under the name the program's
// composables use; hands on to the stand-in's nodes.NodeFactory.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0<ComposeUiNode> {
    @Override
    public ComposeUiNode invoke() {
        return nodes.NodeSetters.nodeFactory.invoke();
    }
}
