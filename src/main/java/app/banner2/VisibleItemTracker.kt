/*
 * Reports each newly visible list item once, keyed by id and 1-based position in a caller-owned
 * set that persists across calls.
 */
package app.banner2

import app.home.sections.MiniGameItemUiModel

class VisibleItemTracker(
    private val items: List<MiniGameItemUiModel>,
    private val seenKeys: MutableSet<String>,
    private val onItemVisible: (MiniGameItemUiModel, Int) -> Unit,
) : (Set<Int>) -> Unit {
    override fun invoke(visibleIndexes: Set<Int>) {
        // Indexes beyond items are skipped, so a visible set left over after the list shrinks
        // reports nothing for them.
        visibleIndexes.forEach { index ->
            val item = items.getOrNull(index) ?: return@forEach
            val pageNum = index + 1
            // Item a at index 4 gives the key a@5.
            val key = item.id + "@" + pageNum
            // Reports each item and position only once.
            if (seenKeys.add(key)) {
                onItemVisible(item, pageNum)
            }
        }
    }
}
