package app.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import units.DpValue

/**
 * The frame of a tools-page grid card (AppGridCard, FunctionGridCard): the whole card is the click
 * target, its height is capped at [maxHeight] when one is given, with 8dp rounded corners and a
 * transparent container, and [content] (a composable lambda) is composed inside it.
 */
object CardFrame {
    @JvmStatic
    fun showDialog(
        item: Any?,
        onClick: () -> Any?,
        maxHeight: DpValue?,
        content: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startReplaceGroup(0x43617264)
        Card(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth().then(
                if (maxHeight != null) Modifier.heightIn(max = maxHeight.toDp()) else Modifier,
            ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            content(composer, 0)
        }
        composer.endReplaceGroup()
    }
}
