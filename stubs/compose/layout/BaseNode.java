// Stand-in for Jetpack Compose UI's Modifier.Node (not served) under the name the code gives it
// (compose.layout.BaseNode): the node that a modifier element creates. This stand-in keeps no node
// tree, so a node is never attached.
package compose.layout;

public abstract class BaseNode implements node.NodeScope {
    /** Called when the node is attached to a layout (the stand-in attaches none). */
    public void onAttach() {
    }

    /** Called when the node is detached. */
    public void onDetach() {
    }
}
