/*
 * One measured grid item: its placeables, key, content type and sizes, plus a mutable packed
 * offset and placed flag used during layout. setPosition, called directly or through h, must run
 * before place, which fails while position is still Integer.MIN_VALUE. place hands each placeable
 * index to the placement animator and places the placeable at packedOffset plus lineOffset. The
 * lettered methods expose these values to the lazy-layout interface; d marks the item placed,
 * after which LazyGridMeasureResult.copyWithOffset leaves it in place.
 */
package lazygrid;

import androidx.compose.foundation.lazy.layout.m0;

import app.state.value.Placeable;
import app.state.value.PlacementScope;
import app.text.Preconditions;
import app.unit.LayoutDirection;
import app.unit.OffsetUtil;

import java.util.Collection;
import java.util.List;

public final class LazyGridMeasuredItem implements m0 {
    public final int index;
    public final Object key;

    public final LayoutDirection layoutDirection;
    public final List placeables;
    public final int span;
    public final long lineOffset;
    public final Object contentType;
    public int mainAxisIndex;
    public int crossAxisIndex;

    public final int maxCrossAxisSize;

    public boolean placed;
    public int position;

    public final androidx.compose.foundation.lazy.layout.x placementAnimator;
    public final long packedSize;

    /**
     * Changed by setPosition and by LazyGridMeasureResult.copyWithOffset.
     */
    public long packedOffset;

    public final int spacing;
    public final int crossAxisOffset;
    public final int size;

    @Override
    public final int a() {
        return this.placeables.size();
    }

    @Override
    public final boolean b() {
        return this.placed;
    }

    @Override

    public final boolean c() {
        return true;
    }

    @Override
    public final void d() {
        this.placed = true;
    }

    @Override
    public final int e() {
        return this.span;
    }

    @Override
    public final int f() {
        return this.crossAxisOffset;
    }

    @Override
    public final Object g(int index) {
        return ((Placeable)this.placeables.get(index)).getData();
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final void h(int offset, int layoutSize, int position) {
        // Uses line start 0 and indices -1, so only offset and, under right-to-left layout,
        // layoutSize minus size set the packed offset.
        this.setPosition(offset, 0, layoutSize, position, -1, -1);
    }

    @Override
    public final long i(int index) {
        // The same packedOffset is returned for any index.
        return this.packedOffset;
    }

    @Override
    public final int j() {
        return this.spacing;
    }

    public final void place(PlacementScope scope) {
        // Guards against placing before setPosition has assigned a position.
        if (this.position == Integer.MIN_VALUE) {
            Preconditions.fail("position() should be called first");
        }
        List placeables = this.placeables;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            int width = placeable.size;

            long packedOffset = this.packedOffset;
            // The animator is told about each placeable index before that placeable is placed.
            this.placementAnimator.a(i, this.key);
            PlacementScope.placeItem(scope, placeable, OffsetUtil.plus(packedOffset, this.lineOffset));
        }
    }

    public final void setPosition(int offset, int lineStart, int layoutSize, int position, int mainAxisIndex, int crossAxisIndex) {
        this.position = position;
        // High 32 bits: line start (mirrored for RTL), low 32 bits: offset.
        this.packedOffset = (long) (this.layoutDirection == LayoutDirection.Rtl ? layoutSize - lineStart - this.size : lineStart) << 32 | offset & 0xFFFFFFFFL;
        this.mainAxisIndex = mainAxisIndex;
        this.crossAxisIndex = crossAxisIndex;
    }

    /**
     * The spacing field takes spanInfo and the span field takes crossAxisLine; offset only feeds
     * crossAxisOffset.
     */
    public LazyGridMeasuredItem(int index, Object key, int size, int offset, LayoutDirection layoutDirection, int spacing, int crossAxisSpacing, List placeables, long lineOffset, Object contentType, androidx.compose.foundation.lazy.layout.x placementAnimator, long constraints, int spanInfo, int crossAxisLine) {
        super();
        this.index = index;
        this.key = key;
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.lineOffset = lineOffset;
        this.contentType = contentType;
        this.placementAnimator = placementAnimator;
        this.spacing = spanInfo;
        this.span = crossAxisLine;
        // Integer.MIN_VALUE marks an item not yet positioned, which place checks.
        this.position = Integer.MIN_VALUE;
        int placeableCount = ((Collection)placeables).size();
        int crossAxisSize = 0;
        // maxCrossAxisSize is the largest placeable size, or 0 with no placeables.
        for(int placeableIndex = 0; placeableIndex < placeableCount; ++placeableIndex) {
            crossAxisSize = Math.max(crossAxisSize, ((Placeable)placeables.get(placeableIndex)).size);
        }
        this.maxCrossAxisSize= crossAxisSize;
        crossAxisSize +=offset;
        // Clamped at 0: sizes 40 and 60 with offset -80 give -20, stored as 0.
        if(crossAxisSize < 0) {
            crossAxisSize = 0;
        }
        this.crossAxisOffset = crossAxisSize;
        // size goes in the high 32 bits and maxCrossAxisSize in the low 32, the halves
        // GridSlotProvider reads by orientation.
        this.packedSize = (long)this.size << 32 | this.maxCrossAxisSize & 0xFFFFFFFFL;

        this.packedOffset = 0L;
        // Indices stay -1 until setPosition is given real ones.
        this.mainAxisIndex = -1;
        this.crossAxisIndex = -1;
    }
}
