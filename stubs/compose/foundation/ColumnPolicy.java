// Stand-in name: Jetpack Compose foundation's column measure policy type (Compose is not served)
// under the name the program's composables use (compose.foundation); the stand-in's
// compose.container.ColumnMeasurePolicy is one.
package compose.foundation;

import androidx.compose.ui.layout.MeasurePolicy;

public interface ColumnPolicy extends MeasurePolicy {
}
