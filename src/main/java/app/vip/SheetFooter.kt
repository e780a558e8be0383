package app.vip

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.model.DisplayPayChannel
import app.model.VipPayChannelUiState

/**
 * The pay-channel sheet's nested scroll: the leftover of a scroll inside the sheet is taken here, so
 * scrolling the channel list does not drag the sheet itself.
 */
val sheetNestedScrollConnection: NestedScrollConnection =
	object : NestedScrollConnection {
		override fun onPostScroll(consumed: Offset, available: Offset, source: Int): Offset = available
	}

/**
 * The pay-channel sheet's content: a card per pay channel of [state] (its name and amount), the
 * [selected] one highlighted; a click hands the channel to [onCloseClick], which closes the sheet.
 */
@Composable
fun SheetFooter(
	state: VipPayChannelUiState,
	selected: DisplayPayChannel?,
	onCloseClick: (Any?) -> Unit,
) {
	Column {
		for (channel in state.payChannelList) {
			val isSelected = selected != null && channel.payChannelId == selected.payChannelId
			Card(
				onClick = { onCloseClick(channel) },
				colors = CardDefaults.cardColors(containerColor = if (isSelected) SELECTED_CHANNEL_BG else Color.Unspecified),
			) {
				Text(channel.name)
				Text(channel.amount)
			}
		}
	}
}

private val SELECTED_CHANNEL_BG = Color(0xFFFFE4B2)
