package com.seldenia.booster.utils

import androidx.compose.foundation.lazy.LazyListScope
import listing.ListState

/**
 * List contents picked by [kind]; each is handed the list scope to declare its items into.
 * Kind 14 (a paged row): one item per entry of [first] (a List), drawn by [second] (the item
 * content, given the item and the composer); while [third] (a ListState) has more to load, one
 * footer item follows them, at index items.size, which is where the row's load-more collector
 * (BannerCollector kind 1) asks for the next page. The footer shows nothing itself.
 */
class ContentLambdas(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            14 -> {
                val list = scope as LazyListScope
                val items = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val itemContent = second as (Any?, Any?, Any?) -> Any?
                list.items(items.size, null, null) { _, index, composer, _ ->
                    itemContent.invoke(items[index as Int], composer, 0)
                }
                if ((third as ListState).hasMore) {
                    list.item("load_more", null) { _, _, _ -> Unit }
                }
            }
            else -> throw IllegalArgumentException("ContentLambdas kind $kind")
        }
        return Unit
    }
}
