// Stand-in for Jetpack Compose UI graphics: Brush.horizontalGradient(colors) under the minified name
// od.c_2.E that the tools game card's bind button (app.grid.GameCardComponents) paints with; the
// colours come boxed (x1.o_2). Which gradient direction the name stands for is not shown by the
// caller: horizontal, left to right, is a judgement. Hands on to the stubs' Brush.
package od

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object c_2 {
    @JvmStatic
    fun E(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { Color((it as x1.o_2).a.toULong()) })
}
