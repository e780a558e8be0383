/*
 * Immutable holder for a long, a Rect and two floats, each assigned once by the constructor.
 */
package app.compose;

import androidx.compose.ui.geometry.Rect;

public final class Outline2 {

    public final long color;
    public final Rect brush;
    public final float width;
    public final float alpha;

    public Outline2(long j, Rect adSize2, float f2, float f3) {
        this.color = j;
        this.brush = adSize2;
        this.width = f2;
        this.alpha = f3;
    }
}
