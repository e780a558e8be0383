// Stand-in for Jetpack Compose's LazyLayoutItemProvider (Compose is not served): a lazy layout's items
// by index: their count, their composable content, and their keys and content types. The defaults are
// Compose's: an item keyed by its position, no content type, and -1 for a key it does not know.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;

public interface LazyLayoutItemProvider {
    int getItemCount();

    void Item(int index, Object key, Composer composer, int changed);

    default Object getKey(int index) {
        return new l.DefaultKey(index);
    }

    default Object getContentType(int index) {
        return null;
    }

    default int getIndex(Object key) {
        return -1;
    }
}
