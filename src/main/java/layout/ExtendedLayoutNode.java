/*
 * A LayoutNode that additionally carries a LayoutItem, an optional Integer tag, and row and column
 * indices.
 */
package layout;

import android.graphics.Rect;

import ads.bridge.LayoutItem;

public final class ExtendedLayoutNode extends LayoutNode {
    public final LayoutItem item;
    public final Integer tag;
    public final int columnIndex;
    public final int rowIndex;

    public ExtendedLayoutNode(LayoutItem layoutItem, Integer num, int i, int i2, int i3, int i4, float f, LayoutNode layoutNode, boolean z, Rect rect) {
        // The first two ints are row and column; the third and fourth become the base node's left
        // and top.
        super(i3, i4, f, layoutNode, z, rect);
        this.item = layoutItem;
        this.tag = num;
        this.rowIndex = i;
        this.columnIndex = i2;
    }
}
