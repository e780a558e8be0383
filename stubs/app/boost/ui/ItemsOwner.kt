// Stand-in: Compose foundation's LazyListState under the name app.boost.ui.ItemsOwner, with the one
// member the boost list's item provider reads: the list's pinned items (Compose is not served; the
// stand-in lays nothing out, so nothing is ever pinned).
package app.boost.ui

class ItemsOwner {
    val pinnedItems: MutableList<Any?> = ArrayList()
}
