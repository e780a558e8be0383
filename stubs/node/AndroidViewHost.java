// Stand-in for Jetpack Compose UI's Owner (androidx.compose.ui.node.Owner: the view that owns a
// composition's layout nodes; Compose is not served) under the name the program's composables give it
// (node.AndroidViewHost). The stand-in's AndroidComposeView is one; it has no members here.
package node;

public interface AndroidViewHost {
}
