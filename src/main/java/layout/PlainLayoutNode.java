/*
 * A LayoutNode with no extra fields; all constructor arguments pass straight to the base.
 */
package layout;

import android.graphics.Rect;

public final class PlainLayoutNode extends LayoutNode {
    public PlainLayoutNode(int i, int i2, float f, LayoutNode layoutNode, boolean z, Rect rect) {
        super(i, i2, f, layoutNode, z, rect);
    }
}
