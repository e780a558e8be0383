package lazygrid;

import app.collections.ListUtils;

import java.util.List;

/**
 * Where a lazy grid is scrolled to: the count of items before the first visible one (its index),
 * taken from each measure result.
 */
public final class LazyGridScrollPosition {
    private int count;

    public int getCount() {
        return this.count;
    }

    public void update(LazyGridMeasureResult result) {
        List items = (List) result.items;
        this.count = items.isEmpty() ? 0 : ((LazyGridMeasuredItem) ListUtils.first(items)).index;
    }
}
