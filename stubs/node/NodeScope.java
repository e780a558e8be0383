// Stand-in for Jetpack Compose UI's DelegatableNode (not served; node.NodeScope in the context-menu
// code): a node that ancestor searches start from.
package node;

public interface NodeScope {
}
