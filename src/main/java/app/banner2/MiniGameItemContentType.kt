package app.banner2

/**
 * The content type of each item of a mini-game row: every item of one row kind shares the row's
 * [tag], so the list reuses an item's composition only for items of the same kind.
 */
class MiniGameItemContentType(
	val items: List<Any?>,
	val tag: Int,
) : (Any?) -> Any? {
	override fun invoke(index: Any?): Any? {
		// An index past the list has no item and so no type.
		return if ((index as Int) in items.indices) tag else null
	}
}
