// Stand-in: Compose UI's IntrinsicMeasureScope under the minified name n4.n0 (the scope intrinsic
// sizes are asked in: its layout direction); Compose is not served.
package n4

import androidx.compose.ui.unit.LayoutDirection

interface n0 {
    val layoutDirection: LayoutDirection
}
