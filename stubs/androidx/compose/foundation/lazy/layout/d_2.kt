// Stand-in for Compose foundation's await-first-layout modifier node (Compose is not served) under the minified name
// d_2 that lazy.layout.e (its element) makes: q is the element, p the handle of the layout observation it started,
// o_2 whether the node is attached. This stand-in keeps no node tree, so a node is never attached.
package androidx.compose.foundation.lazy.layout

class d_2(@JvmField var q: Any?) : o3.o() {
    @JvmField
    var p: l4.LayoutObservation? = null

    @JvmField
    var o_2: Boolean = false
}
