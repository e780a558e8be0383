// Stand-in for Compose foundation's BoxWithConstraints scope (Compose is not served): a Box's scope
// that also knows the largest width its content may take. It measures nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
}
