/*
 * Hands scope.p the count items.size, a ListItemLambda over items as the content-type argument,
 * and per-item content from MiniGameItemContent wrapped in ComposableLambda, which receives
 * spacing, shape and itemContent unchanged.
 */
package ui.animation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import compose.memo.ComposableLambda
import minigame.ListItemLambda
import minigame.MiniGameItemContent

/**
 * Item list builder passed to MiniGameLazyRow: one item per entry of [items].
 */
class MiniGameLazyRowContent(
    private val items: List<*>,
    private val spacing: Float,
    private val modifier: RoundedCornerShape,
    private val itemContent: Function3<*, *, *, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val count = items.size
        val contentType = ListItemLambda(items, 0)
        val itemBlock = MiniGameItemContent(items, spacing, modifier, itemContent)
        scope.p(count, null, contentType, ComposableLambda(2039820996, true, itemBlock))
    }
}
