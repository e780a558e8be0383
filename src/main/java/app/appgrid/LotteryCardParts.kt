package app.appgrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tools.LotteryItem

/**
 * The lottery card's frame (lotteryCard): the whole card is one button; a tap runs [onClick], which
 * hands the card's [item] on. [content] draws inside it.
 */
@Composable
fun actionButton(item: LotteryItem, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.clickable { onClick() }) { content() }
}

/** The lottery card's face: the tool's name on one line. */
@Composable
fun lotteryCardContent(lottery: LotteryItem) {
    Text(lottery.toolsName, modifier = Modifier.padding(12.dp), maxLines = 1)
}
