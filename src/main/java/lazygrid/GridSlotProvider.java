/*
 * Reports lazy-layout facts from the state's latest measure result: whether items are visible, the
 * last visible index, the item count and a count from the span provider. a() estimates how many
 * lines fit in the viewport by grouping consecutive measured items into lines, averaging each
 * line's largest size plus after-content padding, and dividing the viewport size by that average.
 * Each method reads getMeasureResult afresh.
 */
package lazygrid;

import app.collections.ListUtils;
import app.splash2.Orientation;

import java.util.Collection;
import java.util.List;

public final class GridSlotProvider implements androidx.compose.foundation.lazy.layout.r {
    public final LazyGridState state;

    public GridSlotProvider(LazyGridState state) {
        this.state = state;
    }

    @Override
    public final int a() {
        int averageLineSize = 0;
        // No measured items means no lines, so the estimate is 0.
        if(((List) this.state.getMeasureResult().items).isEmpty())
            return 0;
        LazyGridMeasureResult layoutInfo = this.state.getMeasureResult();
        // Height when vertical and width otherwise, following getSize's packing of width high and
        // height low.
        int viewportSize = (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.getSize() & 0xFFFFFFFFL : layoutInfo.getSize() >> 32);
        LazyGridMeasureResult theLayoutInfo = this.state.getMeasureResult();
        boolean vertical = theLayoutInfo.orientation == Orientation.Vertical;
        Object items = theLayoutInfo.items;
        if(!((Collection) items).isEmpty()) {
            int index = 0;
            int totalLineSize = 0;
            int lineCount = 0;
            while(index < ((List) items).size()) {
                // The loop treats a -1 result from com.bumptech.glide.e.m as an item to skip and
                // equal consecutive results as one line.
                int itemSize = com.bumptech.glide.e.m(vertical, theLayoutInfo, index);
                if(itemSize == -1)
                    ++index;
                else {
                    // Consecutive items sharing the same value form one line; keep its largest size.
                    int lineSize = 0;
                    while(index < ((List) items).size() && com.bumptech.glide.e.m(vertical, theLayoutInfo, index) == itemSize)
                    {
                        // Low 32 bits of packedSize when vertical, high 32 bits otherwise,
                        // matching the viewport axis chosen above.
                        lineSize = Math.max(lineSize, (int) (vertical ? ((LazyGridMeasuredItem) ((List) items).get(index)).packedSize & 0xFFFFFFFFL : ((LazyGridMeasuredItem) ((List) items).get(index)).packedSize >> 32));
                        index = index + 1;
                    }
                    totalLineSize = totalLineSize + lineSize;
                    lineCount = lineCount + 1;
                }
            }
            // Example: line sizes 100 and 120 average 110, plus padding 10 gives 120; a viewport
            // of 600 then yields 5 lines.
            averageLineSize = totalLineSize / lineCount + theLayoutInfo.afterContentPadding;
        }
        // A zero average would make the division below fail, so 1 is returned instead.
        if(averageLineSize == 0)
            return 1;
        viewportSize = viewportSize / averageLineSize;
        // At least 1, even when one line is taller than the viewport.
        if(viewportSize < 1)
            viewportSize = 1;
        return viewportSize;
    }
    @Override
    public final int b() {
        return this.state.spanProvider.getCount();
    }

    @Override
    public final boolean c() {
        return !((Collection) this.state.getMeasureResult().items).isEmpty();
    }

    @Override
    public final int d() {
        // Index of the last measured item; assumes a non-empty list, as c() reports.
        return ((LazyGridMeasuredItem) ListUtils.last((List) this.state.getMeasureResult().items)).index;
    }

    @Override
    public final int getItemCount() {
        return this.state.getMeasureResult().itemCount;
    }
}
