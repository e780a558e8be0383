package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes of the app's composables. */
class AppShapes(
    /** Behind a progress indicator drawn on a scrim. */
    val indicatorBackground: Shape,
) {
    companion object {
        val Default = AppShapes(indicatorBackground = RoundedCornerShape(8.dp))
    }
}
