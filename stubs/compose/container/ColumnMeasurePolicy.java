// Stand-in for Jetpack Compose foundation's column measure policy (ColumnKt.columnMeasurePolicy)
// with the program's own horizontal alignment (compose.layout.Horizontal), under the name the
// program's composables use. Compose is not served: the policy keeps its arrangement and alignment
// for the node; nothing is measured.
package compose.container;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;

import compose.layout.Horizontal;

public final class ColumnMeasurePolicy implements MeasurePolicy, compose.foundation.ColumnPolicy {
    public final Arrangement.Vertical verticalArrangement;
    public final Horizontal horizontalAlignment;

    public ColumnMeasurePolicy(Arrangement.Vertical verticalArrangement, Horizontal horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnMeasurePolicy
                && ((ColumnMeasurePolicy) other).verticalArrangement.equals(verticalArrangement)
                && ((ColumnMeasurePolicy) other).horizontalAlignment.bias == horizontalAlignment.bias;
    }

    @Override
    public int hashCode() {
        return verticalArrangement.hashCode() * 31 + Float.floatToIntBits(horizontalAlignment.bias);
    }
}
