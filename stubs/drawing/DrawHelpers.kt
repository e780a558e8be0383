// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics): DrawScope.drawRect called in the
// form of its default-arguments bridge (mask bit n set: argument n, counting the colour as 0, takes its
// default), under the name drawing.DrawHelpers.fillRect that app.booster.request.DrawCallback uses.
package drawing

import drawscope.DrawFill
import drawscope.DrawScope

object DrawHelpers {
    /**
     * Fills a rectangle of [scope] in the packed [color]. Defaults: topLeft the origin, size what is
     * left of the scope from topLeft, alpha 1, style a fill; colorFilter and blendMode are not kept.
     */
    @JvmStatic
    fun fillRect(
        scope: DrawScope,
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawFill?,
        colorFilter: Any?,
        blendMode: Int,
        mask: Int,
        marker: Any?,
    ) {
        val origin = if (mask and 2 != 0) 0L else topLeft
        val area = if (mask and 4 != 0) DisplayUtils.offsetSize(scope.size, origin) else size
        val opacity = if (mask and 8 != 0) 1f else alpha
        val fill = if (mask and 16 != 0 || style == null) DrawFill.DEFAULT else style
        scope.drawRect(color, origin, area, opacity, fill)
    }
}
