// Stand-in for Jetpack Compose foundation layout: RowScope.weight with its default-argument mask under
// the minified name g1_2 that the tools game card (app.grid.GameCardComponents) calls; Compose is not
// served. Mask bit 2 leaves `fill` at its default (true).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object g1_2 {
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.then(LayoutWeightElement(weight, if (mask and 2 != 0) true else fill))
}
