/*
 * Base node of a layout tree holding position, scale, visibility and bounds, with a child list
 * walked by visit in pre-order.
 */
package layout;

import android.graphics.Rect;

import screenshot.ReplayCaptureFunction;

import java.util.ArrayList;

public abstract class LayoutNode {
    public final Rect bounds;
    /**
     * The constructor never sets this, so it stays null until assigned elsewhere, and visit then
     * treats the node as a leaf.
     */
    public ArrayList<LayoutNode> children;
    public final int left;
    public final float scale;
    public final int top;
    public final boolean visible;

    public LayoutNode(int i, int i2, float f, LayoutNode layoutNode, boolean z, Rect rect) {
        this.left = i;
        this.top = i2;
        this.scale = f;
        this.visible = z;
        this.bounds = rect;
    }

    // Descends into the children only while the visitor returns true for the current node.
    public final void visit(ReplayCaptureFunction visitor) {
        // A false result skips only this node's subtree; siblings are still visited by the
        // parent's loop, and recursion depth equals tree depth.
        if ((Boolean) visitor.invoke(this)) {
            ArrayList<LayoutNode> arrayList = this.children;
            if (arrayList == null) {
                return;
            }
            for (LayoutNode layoutNode : arrayList) {
                layoutNode.visit(visitor);
            }
        }
    }
}
