// Stand-in for androidx.collection's ObjectListMutableList (collection 1.4, not served) under the
// name the context-menu code gives it (app.util.Cache): kind 1, a MutableList view of an ItemList.
package app.util

import collection.ItemList

class Cache(@JvmField val list: ItemList, @JvmField val kind: Int) : AbstractMutableList<Any?>() {
    override val size: Int get() = list.size

    override fun get(index: Int): Any? = list.get(index)

    override fun set(index: Int, element: Any?): Any? = list.set(index, element)

    override fun add(index: Int, element: Any?) = list.add(index, element)

    override fun removeAt(index: Int): Any? = list.removeAt(index)
}
