// Stand-in: Compose's ColorKt (colour from an ARGB int or long, colour to ARGB) under the minified
// name v3.d0 that the code calls; hands on to the stubs' Color.
package v3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object d0 {
    /** Color(argb) as its packed value (Kotlin boxes it with Color(...)). */
    @JvmStatic
    fun c(argb: Int): ULong = Color(argb).value

    /** Color(argb) from a long such as 0xFF666666. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)

    /** The colour's ARGB int. */
    @JvmStatic
    fun v(color: Color): Int = color.toArgb()

    /** RectangleShape under its minified name (a background with square corners). */
    @JvmField
    val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** Offset(x, y) as its packed value (x high, y low; Kotlin boxes it with v3.w0(...)). */
    @JvmStatic
    fun h(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Modifier.graphicsLayer(block) on [modifier]. */
    @JvmStatic
    fun l(modifier: o3.p, block: (Any?) -> Unit): o3.p =
        o3.p.of(modifier.then(androidx.compose.ui.graphics.GraphicsLayerElement { block(this) }))
}
