// Stand-in for Compose foundation's PagerLazyLayoutItemProvider (Compose is not served): a pager's
// pages for its lazy layout: the page count, the pages' key function (page -> key; null keys a page by
// its position) and the page content (pager scope, page, composer, flags), run in the pager's scope.
package androidx.compose.foundation.pager;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.l;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerLazyLayoutItemProvider implements LazyLayoutItemProvider {
    private final int pageCount;
    private final Function1 key;
    private final Function4 pageContent;
    private final Object pagerScope;

    public PagerLazyLayoutItemProvider(int pageCount, Function1 key, Function4 pageContent, Object pagerScope) {
        this.pageCount = pageCount;
        this.key = key;
        this.pageContent = pageContent;
        this.pagerScope = pagerScope;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }

    @Override
    public void Item(int index, Object key, Composer composer, int changed) {
        this.pageContent.invoke(this.pagerScope, index, composer, 0);
    }

    @Override
    public Object getKey(int index) {
        return this.key == null ? new l.DefaultKey(index) : this.key.invoke(index);
    }

    @Override
    public int getIndex(Object key) {
        for (int index = 0; index < this.pageCount; index++) {
            if (getKey(index).equals(key)) {
                return index;
            }
        }
        return -1;
    }
}
