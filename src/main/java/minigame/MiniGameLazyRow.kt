package minigame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListItems
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * The mini-game row: a horizontal lazy list. [content] declares the row's items into a list scope;
 * each declared item is composed in order (reversed when [reverseLayout]) inside one row node spaced
 * by [horizontalArrangement] (start-aligned with no gap when none is given) and aligned by
 * [verticalAlignment] (top when none). [state], [contentPadding], [flingBehavior] and
 * [overscrollEffect] steer scrolling, which the Compose stand-in does not do; [changed] and
 * [defaults] are the compiler's change and default masks (null arguments take the defaults).
 */
fun MiniGameLazyRow(
    modifier: o3.p?,
    state: f2.a0?,
    contentPadding: Any?,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
    flingBehavior: Any?,
    reverseLayout: Boolean,
    overscrollEffect: Any?,
    content: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startReplaceGroup(0x4d47526f)
    val declared = LazyListItems()
    content.invoke(declared)
    val items = if (reverseLayout) declared.items.asReversed() else declared.items
    val policy = RowMeasurePolicy(horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top)
    Layout(composer, policy, modifier ?: o3.m.b) {
        items.forEachIndexed { index, item ->
            composer.startMovableGroup(0x49746d, item.key ?: index)
            item.compose(composer)
            composer.endMovableGroup()
        }
    }
    composer.endReplaceGroup()
}
