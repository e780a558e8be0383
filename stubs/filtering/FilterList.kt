// Stand-in for Jetpack Compose foundation's TextContextMenuBuilderScope (not served; filtering.FilterList
// in the context-menu code): collects a text context menu's entries (includes) and the filters that
// may drop them (excludes); addFilter (VipRechargeCallbackAdapter kind 15 through listeners) adds a
// filter.
package filtering

import app.callbacks.CallbackRegistry
import app.util.Cache
import collection.ItemList

class FilterList : CallbackRegistry {
    @JvmField
    val includes = ItemList()

    @JvmField
    val excludes = ItemList()

    @Suppress("UNCHECKED_CAST")
    override val listeners: MutableList<(Any?) -> Unit>
        get() = (excludes.cache ?: Cache(excludes, 1).also { excludes.cache = it }) as MutableList<(Any?) -> Unit>
}
