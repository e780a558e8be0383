// Stand-in: Jetpack Compose material3's LocalContentColor (default black) under the name the program's
// chip composables use.
package theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import graphics.ColorValue;

public final class ContentColorLocals {
    public static final DynamicProvidableCompositionLocal<Object> LocalContentColor =
            new DynamicProvidableCompositionLocal<>(() -> new ColorValue(ColorValue.Black));

    private ContentColorLocals() {
    }
}
