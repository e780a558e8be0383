// Stand-in for Jetpack Compose UI's LayoutAwareModifierNode (not served) under the name the code gives
// it (node.LayoutMarker): a node told of its layout's changes. No member of it is called.
package node;

public interface LayoutMarker {
}
