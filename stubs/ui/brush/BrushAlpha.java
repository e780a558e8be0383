// Stand-in: Jetpack Compose UI text's BaselineShift (a fraction of the font's ascent the baseline moves
// by) under the name the clipboard code gives it. Compose is not served.
package ui.brush;

public final class BrushAlpha {
    public final float value;

    public BrushAlpha(float value) {
        this.value = value;
    }
}
