// Stand-in: Jetpack Compose material3's Text(text, modifier, style, ...) under the name the program's chip
// composables call; like the rest of the stand-in Compose it measures and draws nothing.
package textui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import text.TextStyleValue;

public final class BatteryConfig {
    private BatteryConfig() {
    }

    public static void text(String text, Modifier modifier, TextStyleValue style, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
    }
}
