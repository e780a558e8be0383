/*
 * Result of measuring a lazy grid: size, alignment lines, rulers and child placement go to the
 * wrapped MeasureResult, while the visible items, offsets, orientation and counts ride along.
 * copyWithOffset lets a small scroll shift the already measured items in place and returns a new
 * result sharing the same item list, or null when a full remeasure is needed. getSize packs the
 * wrapped width and height into one long that GridSlotProvider unpacks by orientation.
 */
package lazygrid;

import app.collections.ListUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.splash2.Orientation;
import app.state.value.MeasureResult;
import app.unit.Density;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class LazyGridMeasureResult implements MeasureResult {
    public final CoroutineScope coroutineScope;
    public final LazyGridSpanLayout span;
    /**
     * Must stay within 0 and span.totalSpan for copyWithOffset; copies hold it minus the applied
     * delta.
     */
    public final int minOffset;
    /**
     * In copies, true when the source was reverse or the delta was positive.
     */
    public final boolean reverse;
    /**
     * In copies, the applied delta as a float.
     */
    public final float spacing;
    /**
     * Added to the average line size in GridSlotProvider.a.
     */
    public final int afterContentPadding;
    public final int maxCrossAxisSize;
    public final MeasureResult placeable;
    public final float fraction;
    public final Function1 keyProvider;
    /**
     * A List of LazyGridMeasuredItem typed as Object and cast at each use.
     */
    public final Object items;
    public final Density density;
    public final Orientation orientation;
    public final int itemCount;
    public final Function1 typeProvider;
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;
    public final int span2;
    /**
     * When true, copyWithOffset returns null.
     */
    public final boolean vertical;

    @Override
    public final Map getAlignmentLines() {
        return this.placeable.getAlignmentLines();
    }

    @Override
    public final Function1 getRulers() {
        return this.placeable.getRulers();
    }

    @Override
    public final void placeChildren() {
        this.placeable.placeChildren();
    }

    // Returns a copy shifted by delta when every visible item can absorb the shift, otherwise null.
    public final LazyGridMeasureResult copyWithOffset(int delta, boolean fromMouseWheel) {
        // Only the non-vertical case can be shifted; an empty item list or a null span layout also
        // forces null.
        if (!this.vertical) {
            Object list = this.items;
            if (!((List)list).isEmpty()) {
                LazyGridSpanLayout layoutInfo = this.span;
                if(layoutInfo != null) {

                    int totalSpan = layoutInfo.totalSpan;
                    int newMinOffset = this.minOffset - delta;
                    // Example: minOffset 5 and delta 3 give 2, accepted when totalSpan exceeds 2;
                    // delta 6 gives -1 and returns null.
                    if(newMinOffset >= 0 && newMinOffset < totalSpan) {
                        LazyGridMeasuredItem firstVisibleItem = (LazyGridMeasuredItem) ListUtils.first((List)list);
                        LazyGridMeasuredItem lastVisibleItem = (LazyGridMeasuredItem) ListUtils.last((List)list);
                        // Rejected when either end item is already placed.
                        if(!firstVisibleItem.placed && !lastVisibleItem.placed) {
                            int lastIndex = this.lastVisibleIndex;
                            int firstIndex = this.firstVisibleIndex;
                            Orientation orientation = this.orientation;
                            boolean onlyOne;
                            // Negative delta needs more slack than -delta at both ends, slack
                            // being d_2.n's value plus crossAxisOffset minus the visible index;
                            // e.g. 10 + 20 - 5 = 25 fails for delta -30. Positive delta needs the
                            // visible index minus d_2.n's value to exceed delta at both ends.
                            if(delta < 0) {
                                int firstOffset = com.bumptech.glide.d_2.n(firstVisibleItem, orientation);
                                int lastOffset = com.bumptech.glide.d_2.n(lastVisibleItem, orientation);
                                if(Math.min(firstOffset + firstVisibleItem.crossAxisOffset - firstIndex, lastOffset + lastVisibleItem.crossAxisOffset - lastIndex) <= -delta) {
                                    return null;
                                }
                            }
                            else if(Math.min(firstIndex - com.bumptech.glide.d_2.n(firstVisibleItem, orientation), lastIndex - com.bumptech.glide.d_2.n(lastVisibleItem, orientation)) <= delta) {
                                return null;
                            }

                            // Only unplaced items move; their low 32 bits of packedOffset gain
                            // delta and the high 32 bits are kept.
                            for(int i5 = 0; i5 < ((Collection)list).size(); ++i5) {
                                LazyGridMeasuredItem item = (LazyGridMeasuredItem)((List)list).get(i5);
                                item.getClass();
                                if(!item.placed) {
                                    long packedOffset = item.packedOffset;
                                    // Example: high 40, low 100 and delta -30 give high 40, low
                                    // 70; the mask stops a negative low half from filling the high
                                    // bits.
                                    item.packedOffset = (long)(((int)(packedOffset & 0xFFFFFFFFL)) + delta) & 0xFFFFFFFFL | ((long)((int)(packedOffset >> 32)) << 32);
                                    // For mouse-wheel shifts the placement animator is told about
                                    // each placeable with the item key.
                                    if(fromMouseWheel) {
                                        int placeableSize = item.placeables.size();
                                        for(int placeableIndex = 0; placeableIndex < placeableSize; placeableIndex++) {
                                            item.placementAnimator.a(placeableIndex, item.key);
                                        }
                                    }
                                }

                            }
                            boolean reverse = this.reverse;
                            onlyOne = reverse || delta > 0;


                            // The same list object is reused, so the items shifted above belong to
                            // both this result and the copy.
                            return new LazyGridMeasureResult( this.span, newMinOffset, onlyOne, (float)delta, this.placeable, this.fraction,this.vertical,this.coroutineScope,this.density, this.span2, this.keyProvider, this.typeProvider, (List)list, this.firstVisibleIndex,this.lastVisibleIndex,this.itemCount,this.orientation, this.maxCrossAxisSize,this.afterContentPadding);
                        }
                    }


                }

            }

        }

        return null;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long getSize() {
        long height = (long)this.placeable.getHeight();
        // Masking the height keeps a negative int from filling the high half; width 300 and height
        // 500 pack to (300 << 32) | 500.
        return height & 0xFFFFFFFFL | (long)this.placeable.getWidth() << 32;
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }
    /**
     * Stores each argument as given; copyWithOffset relies on this order, passing span, the new
     * minOffset, the reverse flag and the delta first.
     */
    public LazyGridMeasureResult(LazyGridSpanLayout span, int minOffset, boolean reverse, float spacing, MeasureResult placeable, float fraction, boolean vertical, CoroutineScope coroutineScope, Density density, int span2, Function1 keyProvider, Function1 typeProvider, List items, int firstVisibleIndex, int lastVisibleIndex, int itemCount, Orientation orientation, int maxCrossAxisSize, int afterContentPadding) {
        super();
        this.span = span;
        this.minOffset = minOffset;
        this.reverse = reverse;
        this.spacing = spacing;
        this.placeable = placeable;
        this.fraction = fraction;
        this.vertical = vertical;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.span2 = span2;
        this.keyProvider = keyProvider;
        this.typeProvider = typeProvider;
        this.items = items;
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.maxCrossAxisSize = maxCrossAxisSize;
        this.afterContentPadding = afterContentPadding;
    }
}
