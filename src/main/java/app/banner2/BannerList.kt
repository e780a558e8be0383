package app.banner2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListItems
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * A horizontal list of banners: the items [itemContent] declares, in a row spaced by
 * [horizontalArrangement] inside [contentPadding]. After the items are composed, their indexes go to
 * [onVisibleItemsChanged] (the Compose stand-in lays every composed item out, so each counts as
 * shown). [state] and [flingBehavior] are the list's scroll state and fling; null takes the defaults.
 */
fun BannerList(
	modifier: Modifier,
	state: Any?,
	flingBehavior: Any?,
	contentPadding: PaddingValues,
	horizontalArrangement: Arrangement.Horizontal,
	onVisibleItemsChanged: (Set<Int>) -> Unit,
	itemContent: (LazyListScope) -> Unit,
) {
	val content = LazyListItems()
	itemContent(content)
	Row(modifier = modifier.padding(contentPadding), horizontalArrangement = horizontalArrangement) {
		val composer = currentComposer
		for (item in content.items) {
			composer.startMovableGroup(0x6a1b2c3d, item.key)
			item.compose(composer)
			composer.endMovableGroup()
		}
	}
	onVisibleItemsChanged(content.items.indices.toSet())
}
