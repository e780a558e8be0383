// Stand-in for Jetpack Compose UI's LayoutCoordinates as a node gets them once placed (not served;
// node.AnchorLayout in the context-menu code).
package node;

public interface AnchorLayout extends app.state.value.Coordinates {
}
