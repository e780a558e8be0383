// Stand-in for Jetpack Compose UI text's EmojiCompatStatusDelegate (Compose is not served): tells
// whether the emoji font is loaded.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.State;

public interface EmojiCompatStatusDelegate {
    State getFontLoaded();
}
