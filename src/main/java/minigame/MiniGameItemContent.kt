package minigame

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * One item of a mini-game row (the row's item content, given the list's item scope, the index, the
 * composer and the change mask): the item at the index, drawn by [itemContent] (given the item, the
 * composer and 0) in a box clipped to [shape], with [spacing] dp after it before the next item.
 */
class MiniGameItemContent(
    private val items: List<*>,
    private val spacing: Float,
    private val shape: RoundedCornerShape,
    private val itemContent: Function3<*, *, *, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val item = items[index as Int]
        val modifier = Modifier.padding(end = Dp(spacing)).clip(shape)
        Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), modifier) {
            @Suppress("UNCHECKED_CAST")
            (itemContent as Function3<Any?, Any?, Any?, Any?>).invoke(item, composer, 0)
        }
        return Unit
    }
}
