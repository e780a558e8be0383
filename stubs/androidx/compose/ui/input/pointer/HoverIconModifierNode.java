// Stand-in for Jetpack Compose UI's pointer-icon node (androidx.compose.ui:ui is not served): the
// node a pointer-icon modifier puts in the tree; r is set while the pointer is over it. It tracks
// no pointer itself.
package androidx.compose.ui.input.pointer;

public class HoverIconModifierNode {
    public boolean r;
}
