/*
 * Draws the wrapped content first, then paints a rectangle over it with the given brush, offset
 * and size.
 */
package app.image

import contentdraw.ContentDrawScope
import drawing.DisplayUtils
import graphics.Brush

class BorderContentDrawer(
    private val brush: Brush,
    private val topLeft: Long,
    private val size: Long
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        DisplayUtils.drawRect(scope, brush, topLeft, size)
    }
}
