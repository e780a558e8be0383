// Stand-in: Compose foundation's LazyListItemProviderImpl under the minified name z.f (Compose is not
// served): a the state, b the content, c the item scope, d the key index map.
package z;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;

public final class f {
    public final LazyListState a;
    public final LazyListIntervalContent b;
    public final LazyItemScopeImpl c;
    public final NearestRangeKeyIndexMap d;

    public f(LazyListState a, LazyListIntervalContent b, LazyItemScopeImpl c, NearestRangeKeyIndexMap d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
