package app.util2

import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.u
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.pulltorefresh.FloatRange
import app.ui.pulltorefresh.NestedFlingConnection
import app.ui.pulltorefresh.ScrollMeasurePolicy
import compose.memo.ComposableLambda

/** The pull-to-refresh page's split layout: a collapsing header above its content. */
object AbstractSerialEncoder {
    /**
     * One layout holding [header] then [content]: [ScrollMeasurePolicy] places the header at
     * [state]'s offset and the content right below it; the content's scrolling first moves the
     * header ([NestedFlingConnection]). [dragOffset] is the part of the header (dp) that stays in
     * view; [reverse] keeps the content's height out of the header's lowest offset.
     */
    @JvmStatic
    fun renderSplitLayoutWithState(
        dragOffset: Float,
        changed: Int,
        composer: u,
        state: FloatRange,
        header: ComposableLambda,
        content: ComposableLambda,
        modifier: o3.p,
        reverse: Boolean,
    ) {
        Layout(composer, ScrollMeasurePolicy(state, dragOffset, reverse), modifier.nestedScroll(NestedFlingConnection(state))) {
            header.invoke(composer, 0)
            content.invoke(composer, 0)
        }
    }
}
