// Stand-in for Compose foundation's selection handle semantics (Compose is not served) under the minified names the
// code writes: g0.c the SelectionHandleInfo semantics key, e0 the handle's anchor (SelectionHandleAnchor), f0 the
// handle info (which handle, its packed position, anchor, visible). Nothing reads them: no semantics tree is kept.
package v2

object g0 {
    @JvmField
    val c = v4.SemanticsKey("SelectionHandleInfo")
}

enum class e0 {
    Left,
    Middle,
    Right,
}

data class f0(val handle: k2.b0, val position: Long, val anchor: e0, val visible: Boolean)
