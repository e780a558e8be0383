/*
 * Builds LazyGridMeasuredItem instances: measureItem gets the key from the key provider and the
 * content type from its interval content, measures the placeables through the inherited y with the
 * given constraints, takes the item size from the fixed dimension of those constraints, and
 * attaches the state's item animator.
 */
package lazygrid;

import androidx.compose.foundation.lazy.layout.l0;
import androidx.compose.foundation.lazy.layout.n0;

import app.text.Preconditions;
import app.unit.ConstraintsUtil;
import app.unit.LayoutDirection;

import java.util.List;

public final class LazyGridMeasuredItemFactory extends androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemProvider {
    public final l0 measureScope;
    public final LazyGridState state2;
    public final int spacing;
    public final int crossAxisSpacing;
    public final long constraints;
    public final LazyGridKeyProvider itemProvider;
    public final l0 scope;
    public final int contentPadding;

    public LazyGridMeasuredItemFactory(LazyGridKeyProvider itemProvider, l0 scope, int contentPadding, LazyGridState state, int spacing, int crossAxisSpacing, long constraints) {
        // measureScope and scope hold the same object.
        super(0);
        this.measureScope = scope;
        this.state2 = state;
        this.spacing = spacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.constraints = constraints;
        this.itemProvider = itemProvider;
        this.scope = scope;
        this.contentPadding = contentPadding;
    }

    public LazyGridMeasuredItem measureItem(int index, int spanInfo, int crossAxisSpacing, long constraints, int spacing) {
        int axisSize;
        LazyGridKeyProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.intervalContent.getContentType(index);
        List placeables = this.y(this.scope, index, constraints);
        // A fixed width wins; otherwise the constraints must have a fixed height or
        // Preconditions.fail is called. Constraints fixed at width 120 give size 120 whatever the
        // height.
        if(ConstraintsUtil.hasFixedWidth(constraints))
            axisSize = ConstraintsUtil.getMinWidth(constraints);
        else {
            if(!ConstraintsUtil.hasFixedHeight(constraints))
                Preconditions.fail("does not have fixed height");
            axisSize = ConstraintsUtil.getMinHeight(constraints);
        }
        // This direction decides whether the item mirrors its line start in setPosition.
        LayoutDirection layoutDirection = this.measureScope.c.getLayoutDirection();
        int itemCrossSpacing = this.crossAxisSpacing;
        long itemConstraints = this.constraints;
        int itemSpacing = this.spacing;
        // The per-call spacing becomes the item's offset, the factory's constraints become
        // lineOffset, and spanInfo and the per-call crossAxisSpacing end up in the item's spacing
        // and span fields.
        return new LazyGridMeasuredItem(index, key, axisSize, spacing, layoutDirection, itemSpacing, itemCrossSpacing, placeables, itemConstraints, contentType, this.state2.itemAnimator, constraints, spanInfo, crossAxisSpacing);
    }
}
