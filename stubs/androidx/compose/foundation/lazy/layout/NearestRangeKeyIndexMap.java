// Stand-in: Compose foundation's NearestRangeKeyIndexMap, the keys of a lazy list's items in its
// nearest range (Compose is not served): a the range, b the content.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.lazy.LazyListIntervalContent;

public final class NearestRangeKeyIndexMap {
    public final ap.d_2 a;
    public final LazyListIntervalContent b;

    public NearestRangeKeyIndexMap(ap.d_2 a, LazyListIntervalContent b) {
        this.a = a;
        this.b = b;
    }
}
