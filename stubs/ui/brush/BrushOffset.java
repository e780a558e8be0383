// Stand-in: Jetpack Compose UI text's TextGeometricTransform (horizontal scale x and skew y of the
// glyphs) under the name the clipboard code gives it. Compose is not served.
package ui.brush;

public final class BrushOffset {
    public final float x;
    public final float y;

    public BrushOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
