// Stand-in for Jetpack Compose UI's ModifierNodeElement (not served) under the minified name n4.w0:
// a modifier element that creates its node (i) and updates an existing node to match itself (k).
// This stand-in keeps no node tree: nothing creates or updates the nodes.
package n4

import androidx.compose.ui.Modifier

abstract class w0<N> : Modifier.Element {
    abstract fun i(): N

    abstract fun k(node: N)
}
