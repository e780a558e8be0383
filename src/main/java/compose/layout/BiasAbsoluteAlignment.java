/*
 * Places content horizontally by a bias that does not flip with layout direction, and returns a
 * packed offset with x in the high 32 bits and y in the low 32 bits.
 */
package compose.layout;

import text.BuilderUtil;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements AlignmentFunction {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    // the vertical bias is fixed at -1, so the content stays at the top
    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // remaining packs the leftover width in the high half and the leftover height in the low
        // half, each found as space minus size and possibly negative.
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 4294967295L) - (int) (size & 4294967295L) & 4294967295L;
        float one = 1;
        // Example: width 100 and content 40 leave 60; bias -1 gives 0, bias 0 gives 30 and bias 1
        // gives 60, whatever layoutDirection is.
        int x = Math.round((this.horizontalBias + one) * ((float) ((int) (remaining >> 32)) / 2.0f));
        return Math.round((one + -1.0f) * ((float) ((int) (remaining & 4294967295L)) / 2.0f)) & 4294967295L | (long) x << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BiasAbsoluteAlignment) {
                BiasAbsoluteAlignment that = (BiasAbsoluteAlignment) other;
                if (Float.compare(this.horizontalBias, that.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(-1.0f) + Float.floatToIntBits(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return BuilderUtil.appendWithSuffix(new StringBuilder("BiasAbsoluteAlignment(horizontalBias="),
                this.horizontalBias, ", verticalBias=-1.0)");
    }
}
