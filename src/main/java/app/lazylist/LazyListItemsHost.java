package app.lazylist;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.l;
import androidx.compose.foundation.lazy.layout.o1_2;
import androidx.compose.runtime.Composer;

/**
 * The items of a lazy list for its lazy layout: their count, keys and content types come from the
 * list's interval content; an item's content runs in the list's own item scope.
 */
public final class LazyListItemsHost implements LazyLayoutItemProvider {
    public final l intervalContent;
    public final Object itemScope;

    public LazyListItemsHost(l intervalContent, Object itemScope) {
        this.itemScope = itemScope;
        this.intervalContent = intervalContent;
    }

    @Override
    public int getItemCount() {
        return this.intervalContent.k().getSize();
    }

    @Override
    public void Item(int index, Object key, Composer composer, int changed) {
        o1_2.Interval interval = this.intervalContent.k().b(index);
        ((LazyListInterval) interval.c).getItem()
                .invoke(this.itemScope, index - interval.a, composer, 0);
    }

    @Override
    public Object getKey(int index) {
        return this.intervalContent.getKey(index);
    }

    @Override
    public Object getContentType(int index) {
        return this.intervalContent.getContentType(index);
    }

    @Override
    public int getIndex(Object key) {
        for (int index = 0; index < getItemCount(); index++) {
            if (getKey(index).equals(key)) {
                return index;
            }
        }
        return -1;
    }
}
