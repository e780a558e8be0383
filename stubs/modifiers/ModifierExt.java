// Stand-in: Jetpack Compose foundation's background and verticalScroll modifiers under the names the
// program's chip composables use; background hands on to the stubs' Backgrounds, and nothing scrolls.
package modifiers;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ModifierExt {
    private ModifierExt() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return foundation.Backgrounds.INSTANCE.background(modifier, color, shape);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier;
    }
}
