package app.banner2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer

/**
 * One item of a mini-game row: the item at the index, drawn by [itemContent] (given the item and
 * the composer) inside a group of its own; [shape] is the items' corner shape (the Compose stand-in
 * draws nothing). [variant] is the row kind (0 or 1) and keys the group, so items of the two kinds
 * never share a group.
 */
class MiniGameItemContent(
	val items: List<Any?>,
	val shape: RoundedCornerShape,
	val itemContent: (Any?, Any?) -> Any?,
	val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
	override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changed: Any?): Any? {
		val composer = composerArg as Composer
		composer.startReplaceGroup(variant)
		itemContent.invoke(items[index as Int], composer)
		composer.endReplaceGroup()
		return Unit
	}
}
