// Stand-in: Jetpack Compose foundation's clickable(enabled, onClickLabel, onClick) under the name the
// program's chip composables use; hands on to the stubs' Clickables.
package modifiers;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ChipClickable {
    private ChipClickable() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Function0<?> onClick,
            int defaults) {
        return foundation.Clickables.INSTANCE.clickable(modifier, enabled, label, () -> onClick.invoke(), defaults);
    }
}
