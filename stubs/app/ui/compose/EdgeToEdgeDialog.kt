// Stand-in for Compose material3's edge-to-edge sheet dialog window (Compose is not served) under the
// name app.ui.compose.EdgeToEdgeDialog that the code updates. It shows nothing: it keeps the
// parameters the composition last handed it (dismiss action, properties, the packed colour value
// and the layout direction).
package app.ui.compose

import androidx.compose.ui.unit.LayoutDirection

class EdgeToEdgeDialog {
    var onDismissRequest: () -> Unit = {}
        private set
    var properties: EdgeToEdgeDialogProperties? = null
        private set
    var packedValue: Long = 0L
        private set
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        private set

    fun applyWindowProperties(
        onDismissRequest: () -> Unit,
        properties: EdgeToEdgeDialogProperties,
        packedValue: Long,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.packedValue = packedValue
        this.layoutDirection = layoutDirection
    }
}
