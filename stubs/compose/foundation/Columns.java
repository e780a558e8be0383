// Stand-in name: Jetpack Compose foundation's ColumnKt.columnMeasurePolicy (Compose is not served)
// under the name the program's composables use (compose.foundation); hands on to the stand-in's
// compose.container.ColumnLayout.
package compose.foundation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;

import compose.container.ColumnLayout;
import compose.layout.Horizontal;

public final class Columns {
    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Horizontal alignment, Composer composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, alignment, composer, changed);
    }

    private Columns() {
    }
}
