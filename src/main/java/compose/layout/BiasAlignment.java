/*
 * Places content inside a space by a horizontal and a vertical bias. Widths are read from the high
 * 32 bits and heights from the low 32 bits of each packed argument, and the result packs x and y
 * the same way. The horizontal bias is mirrored for any direction other than Ltr.
 */
package compose.layout;

import text.BuilderUtil;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements AlignmentFunction {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection direction) {
        int range1 = (int) (size & 0xffffffffL);
        int top = (int) (space & 0xffffffffL);
        int range2 = top - range1;
        float centerSpace2 = (float) range2 / 2.0f;

        LayoutDirection ltr = LayoutDirection.Ltr;
        float centerX;
        // Example: size 40x20, space 100x60, biases (1, 0): Ltr gives x = round(30 * 2) = 60 and
        // any other direction gives x = round(30 * 0) = 0, while y = round(20 * 1) = 20.
        if (direction == ltr) {
            centerX = (this.horizontalBias + 1);
        } else {
            centerX = (this.horizontalBias * -1 + 1);
        }

        float centerSpace = (float) ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        int centerDistance = Math.round(centerSpace * centerX);

        float centerY = (verticalBias + 1);
        int top2 = Math.round(centerSpace2 * centerY);
        // The mask stops a negative y, from content taller than the space, from filling the high
        // half where x sits.
        return ((long)centerDistance << 32) | ((long)top2 & 0xffffffffL);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiasAlignment)) return false;
        BiasAlignment obj = (BiasAlignment) o;
        if (Float.compare(this.horizontalBias, obj.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, obj.verticalBias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public String toString() {
        return BuilderUtil.appendWithSuffix(new StringBuilder("BiasAlignment(horizontalBias=").append(horizontalBias)
                .append(", verticalBias="), verticalBias, ')');
    }
}
