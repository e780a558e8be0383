package androidx.compose.runtime

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.LayoutDirection
import app.continuation.HorizontalScrollLayoutModifier

/**
 * A layout's placement block (run in the placement scope), chosen by kind: 2 places the content of a
 * text field that scrolls horizontally (a = its HorizontalScrollLayoutModifier, b = the measure
 * scope, c = the measured content, d = the field's width).
 */
class g0(val a: Any, val b: Any, val c: Any, val d: Int, val kind: Int) : Function1<l4.d1, Any?> {

    override fun invoke(scope: l4.d1): Any? {
        when (kind) {
            2 -> {
                val modifier = a as HorizontalScrollLayoutModifier
                val placeable = c as l4.e1_2
                val rtl = (b as l4.r0).layoutDirection == LayoutDirection.Rtl
                val cursorRect = cursorRectInScroller(rtl, placeable.b)
                modifier.scrollerPosition.update(z1.f1_2.Horizontal, cursorRect, d, placeable.b)
                l4.d1.j(scope, placeable, Math.round(-modifier.scrollerPosition.a()), 0)
            }
        }
        return Unit
    }

    companion object {
        /** The cursor's width in pixels. */
        const val CURSOR_THICKNESS = 2

        /**
         * The cursor's rect in a scrolling text field, mirrored in a right-to-left one. The stand-in
         * text layout keeps no glyph positions, so the cursor stands at the text's start.
         */
        @JvmStatic
        fun cursorRectInScroller(rtl: Boolean, textFieldWidth: Int): Rect {
            val cursorRect = Rect.Zero
            val left = if (rtl) textFieldWidth - cursorRect.left - CURSOR_THICKNESS else cursorRect.left
            val right = if (rtl) textFieldWidth - cursorRect.left else cursorRect.left + CURSOR_THICKNESS
            return Rect(left, cursorRect.top, right, cursorRect.bottom)
        }
    }
}
