package androidx.recyclerview.widget

/**
 * Span sizes of a 3-column grid, by kind. Kind 1 (RecommendFragment's game grid): the first three
 * positions (the podium) take one column each, every later row (normal games, the load-more
 * footer) the whole width.
 */
class k0(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = when (kind) {
        1 -> if (position < 3) 1 else 3
        else -> 1
    }
}
