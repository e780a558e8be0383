package app.ui.delegates;

import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.l;
import androidx.compose.foundation.lazy.layout.o1_2;
import androidx.compose.runtime.Composer;

/**
 * The items of a lazy grid for its lazy layout: their count, keys and content types come from the
 * grid's interval content; an item's content runs in the grid's one item scope.
 */
public final class LazyItemsProvider implements LazyLayoutItemProvider {
    public final l intervalContent;

    public LazyItemsProvider(l intervalContent) {
        this.intervalContent = intervalContent;
    }

    @Override
    public int getItemCount() {
        return this.intervalContent.k().getSize();
    }

    @Override
    public void Item(int index, Object key, Composer composer, int changed) {
        o1_2.Interval interval = this.intervalContent.k().b(index);
        ((LazyGridInterval) interval.c).getItem()
                .invoke(LazyGridItemScopeImpl.INSTANCE, index - interval.a, composer, 6);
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
