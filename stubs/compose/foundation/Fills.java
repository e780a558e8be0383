// Stand-in name: Jetpack Compose foundation's Modifier.fillMaxWidth() (SizeKt; Compose is not served)
// on the program's own modifier type, under the name the program's composables use
// (compose.foundation); the stand-in's compose.container.FillModifiers element.
package compose.foundation;

import compose.container.FillModifiers;
import compose.layout.Modifier2;

public final class Fills {
    public static final Modifier2 FILL_MAX_WIDTH = FillModifiers.fillElement;

    private Fills() {
    }
}
