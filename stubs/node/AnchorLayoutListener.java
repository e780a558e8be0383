// Stand-in for Jetpack Compose UI's LayoutAwareModifierNode.onPlaced (not served; node.AnchorLayoutListener
// in the context-menu code): the node is told where its layout was placed.
package node;

public interface AnchorLayoutListener {
    void setAnchorLayout(AnchorLayout anchorLayout);
}
