// Stand-in for Jetpack Compose UI's DelegatingNode (not served) under the name the code gives it
// (node.LayoutNodeBase): a Modifier.Node that hands parts of its work to the nodes it delegates to.
// This stand-in keeps no node tree: a node is never attached, and its delegates are only kept.
package node;

import compose.layout.BaseNode;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutNodeBase extends BaseNode {
    /** Whether the node is attached to a layout; nothing attaches one here. */
    public boolean isAttached;
    public final List<BaseNode> delegates = new ArrayList<>();

    /** Adds node as a delegate of this node and gives it back. */
    public final <T extends BaseNode> T delegate(T node) {
        delegates.add(node);
        return node;
    }

    /** Adds a node (such as a pointer-input node) to the nodes this node delegates to. */
    public final <T extends BaseNode> T attachElement(T node) {
        return delegate(node);
    }
}
