// Stand-in for Jetpack Compose's MutableVector of node entries (not served).
package app.vectors

import app.modifiers.NodeEntry

class ItemVector {
    @JvmField val items: MutableList<NodeEntry> = ArrayList()

    fun add(entry: NodeEntry): Boolean = items.add(entry)
}
