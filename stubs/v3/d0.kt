// Stand-in: Compose's ColorKt (colour from an ARGB int or long, colour to ARGB) under the minified
// name v3.d0 that the code calls; hands on to the stubs' Color.
package v3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object d0 {
    /** Color(argb) as its packed value (Kotlin boxes it with v3.w(...)). */
    @JvmStatic
    fun c(argb: Int): ULong = Color(argb).value

    /** Color(argb) from a long such as 0xFF666666. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)

    /** The colour's ARGB int. */
    @JvmStatic
    fun v(color: Color): Int = color.toArgb()
}
