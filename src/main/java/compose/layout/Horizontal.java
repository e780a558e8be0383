/*
 * Gives the x offset of content of width size within width space from a single bias, and mirrors
 * the bias for any direction other than Ltr.
 */
package compose.layout;

import text.BuilderUtil;

import androidx.compose.ui.unit.LayoutDirection;

public final class Horizontal {
    public final float bias;

    /**
     * @param bias 向左或向右移动的 [Alignment] 间隔
     */
    public Horizontal(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space, LayoutDirection layoutDirection_) {
        float centerX;
        if (layoutDirection_ == LayoutDirection.Ltr) {
            centerX = (this.bias + 1);
        } else {
            centerX = (this.bias * -1 + 1);
        }

        // Example: size 40, space 100, bias 1: Ltr gives round(30 * 2) = 60 and any other
        // direction gives round(30 * 0) = 0, while bias 0 gives 30 both ways. Content wider than
        // the space gives an offset of zero or less.
        float centerSpace = (float) (space - size) / 2.0f;
        return Math.round(centerSpace * centerX);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Horizontal)) return false;
        Horizontal that = (Horizontal) o;
        return Float.compare(this.bias, that.bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public String toString() {
        return BuilderUtil.appendWithSuffix(new StringBuilder("Horizontal(bias="), bias, ')');
    }
}
