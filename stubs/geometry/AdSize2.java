// Stand-in for Jetpack Compose UI's Rect (geometry, not served) under the name the context-menu
// code gives it (geometry.AdSize2): a rectangle by its four edges.
package geometry;

import androidx.compose.ui.geometry.Rect;

public final class AdSize2 {
    public static final AdSize2 ZERO = new AdSize2(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public AdSize2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The top-left corner, packed as an offset (x high, y low). */
    public long origin() {
        return Offsets.pack(left, top);
    }

    /** The same rectangle as the stubs' Compose Rect. */
    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }
}
