// Stand-in: Compose UI text helpers under the minified name y4.d0 that the code calls; Compose is
// not served. h resolves a text style's defaults for a layout direction (the stand-in's styles keep
// no direction-dependent field unresolved, so the style stands as it is); b packs a text range
// (start in the high 32 bits, end in the low).
package y4

import androidx.compose.ui.unit.LayoutDirection
import style.TextStyleSpec

object d0 {
    @JvmStatic
    fun h(style: TextStyleSpec, layoutDirection: LayoutDirection): TextStyleSpec = style

    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
