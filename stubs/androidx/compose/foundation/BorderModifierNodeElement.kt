// Stand-in for Jetpack Compose foundation's border modifier element (Modifier.border's node element),
// which the tools game card (app.grid.GameCardComponents) makes directly; Compose is not served. It
// keeps the border's width (dp), brush and shape; nothing is drawn.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

data class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: Shape) : Modifier.Element
