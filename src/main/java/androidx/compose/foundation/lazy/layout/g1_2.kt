package androidx.compose.foundation.lazy.layout

/**
 * What the lazy layout semantics node (i1_2) reads of its state when asked, one kind each: 0 the
 * scroll offset, 1 its maximum (the scroll axis range), 2 the viewport length less the content
 * padding (getScrollViewportLength).
 */
class g1_2(private val node: i1_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> node.q.scrollOffset
        1 -> node.q.maxScrollOffset
        else -> (node.q.viewport - node.q.contentPadding).toFloat()
    }
}
