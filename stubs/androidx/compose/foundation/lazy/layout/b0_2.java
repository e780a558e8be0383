// Stand-in for Jetpack Compose's LazyLayoutItemContentFactory.CachedItemContent (Compose is not
// served) under its minified name: one item's cached content, with the key, content type and last
// known index it was made for (c0_2 reuses it while index and type stay the same) and its factory.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class b0_2 {
    public final Object a;
    public final Object b;
    public int c;
    public ComposableLambdaImpl d;
    public final c0_2 e;

    public b0_2(c0_2 factory, int index, Object key, Object contentType) {
        this.e = factory;
        this.c = index;
        this.a = key;
        this.b = contentType;
    }
}
