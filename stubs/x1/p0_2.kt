// Stand-in for Jetpack Compose UI graphics: RectangleShape under the minified name x1.p0_2.a that the
// code's backgrounds take (app.grid.GameCardComponents, app.compose.changelist.ComposeLambda).
package x1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object p0_2 {
    @JvmField val a: Shape = RectangleShape
}
