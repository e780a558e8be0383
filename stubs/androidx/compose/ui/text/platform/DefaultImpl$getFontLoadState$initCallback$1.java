// Stand-in for Jetpack Compose UI text (Compose is not served): the EmojiCompat init callback that
// DefaultImpl.getFontLoadState registers; a finished load sets the handed state to true.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

public final class DefaultImpl$getFontLoadState$initCallback$1 extends EmojiCompat.InitCallback {
    private final MutableState<Boolean> loaded;

    @SuppressWarnings("unchecked")
    public DefaultImpl$getFontLoadState$initCallback$1(MutableState<?> loaded, EmojiCompatStatusDelegate owner) {
        this.loaded = (MutableState<Boolean>) loaded;
    }

    @Override
    public void onInitialized() {
        loaded.setValue(Boolean.TRUE);
    }

    @Override
    public void onFailed(Throwable throwable) {
    }
}
