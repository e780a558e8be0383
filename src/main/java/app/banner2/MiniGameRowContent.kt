/*
 * Adds one lazy-list entry per item to the LazyListScope it is given; the two kinds differ only in
 * the content-type tag and the kind passed to the item content.
 */
package app.banner2

class MiniGameRowContent(
	val items: List<Any?>,
	val lazyItems: androidx.compose.foundation.shape.RoundedCornerShape,
	val itemContent: (Any?, Any?) -> Any?,
	val kind: Int,
) : (Any?) -> Any? {
	override fun invoke(it: Any?): Any {
		val scope = it as androidx.compose.foundation.lazy.LazyListScope
		when (kind) {
			0 -> scope.p(
				items.size,
				null,
				MiniGameItemContentType(items, 1),
				i3.h(2039820996, true, MiniGameItemContent(items, lazyItems, itemContent, 0)),
			)
			else -> scope.p(
				items.size,
				null,
				MiniGameItemContentType(items, 2),
				i3.h(2039820996, true, MiniGameItemContent(items, lazyItems, itemContent, 1)),
			)
		}
		return Unit
	}
}
