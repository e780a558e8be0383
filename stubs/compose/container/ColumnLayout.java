// Stand-in for Jetpack Compose foundation's ColumnKt.columnMeasurePolicy under the name the
// program's composables use: the default column (Top, Start) shares one policy; any other is
// remembered at the call's place while its arrangement and alignment stay the same.
package compose.container;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;

import compose.layout.AlignmentConstants;
import compose.layout.Horizontal;

public final class ColumnLayout {
    public static final ColumnMeasurePolicy DEFAULT =
            new ColumnMeasurePolicy(Arrangements.defaultArrangement, AlignmentConstants.defaultAlignment);

    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Horizontal alignment, Composer composer, int changed) {
        if (arrangement.equals(Arrangements.defaultArrangement) && alignment == AlignmentConstants.defaultAlignment) {
            composer.startReplaceGroup(-837807694);
            composer.endReplaceGroup();
            return DEFAULT;
        }
        composer.startReplaceGroup(-837741581);
        boolean changedInputs = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (changedInputs || remembered == androidx.compose.runtime.o.a) {
            remembered = new ColumnMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        return (ColumnMeasurePolicy) remembered;
    }

    private ColumnLayout() {
    }
}
