// Stand-in names: Compose's LayoutCoordinates under the minified name l4.w, and
// LayoutCoordinatesKt (l4.b0: f = boundsInWindow(clipBounds)) that the code calls; Compose is not
// served. Hands on to the stubs' LayoutCoordinates, which keeps its own bounds.
package l4

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

typealias w = LayoutCoordinates

object b0 {
    /** The element's bounds in the window; the stand-in's coordinates are already clipped. */
    @JvmStatic
    fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow()
}
