// Stand-in name: Jetpack Compose UI's ComposeUiNode.Constructor (Compose is not served) under the name
// the mini-game tab's composables use (compose.node); hands on to the stand-in's node.NodeFactory.
package compose.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeConstructor implements Function0<ComposeUiNode> {
    private final node.NodeFactory nodes = new node.NodeFactory();

    @Override
    public ComposeUiNode invoke() {
        return nodes.invoke();
    }
}
