// Stand-in for Jetpack Compose UI's ComposeDragShadowBuilder (Compose is not served) under the name
// the program's code gives it (resize.ResizeRequest): the drag shadow of a composable drag, sized from
// the decoration size (px, packed as geometry.SizeInfo packs it). The stand-in draws nothing, so the
// decoration block (drawDragDecoration) is kept but not run.
package resize

import android.graphics.Point
import android.view.View
import unit.DensityScale
import kotlin.math.ceil

class ResizeRequest(
    @JvmField val density: DensityScale,
    @JvmField val decorationSize: Long,
    @JvmField val drawDecoration: (Any?) -> Any?,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = ceil(Float.fromBits((decorationSize shr 32).toInt())).toInt()
        val height = ceil(Float.fromBits((decorationSize and 0xffffffffL).toInt())).toInt()
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }
}
