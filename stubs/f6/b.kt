// Stand-in for Jetpack Compose UI graphics: Color(argb) under the minified name f6.b that the code
// calls, answering the packed colour (ARGB in the high 32 bits) as Java reads it: d from a long ARGB
// (app.grid.GameCardComponents), b from an int ARGB (convert.IntegerToLongMapper).
package f6

import androidx.compose.ui.graphics.Color

object b {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()
}
