// Stand-in for Jetpack Compose foundation's padding modifier (PaddingKt.padding(horizontal,
// vertical) with its defaults mask) on the program's own modifier type, under the name the
// program's composables use. Compose is not served; the element keeps the padding (dp).
package compose.container;

import compose.layout.Modifier2;

public final class LayoutModifiers {
    /** Padding in dp on each side. */
    public static final class PaddingElement extends ModifierElement {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public PaddingElement(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PaddingElement)) return false;
            PaddingElement padding = (PaddingElement) other;
            return padding.start == start && padding.top == top && padding.end == end && padding.bottom == bottom;
        }

        @Override
        public int hashCode() {
            return ((Float.floatToIntBits(start) * 31 + Float.floatToIntBits(top)) * 31
                    + Float.floatToIntBits(end)) * 31 + Float.floatToIntBits(bottom);
        }
    }

    /**
     * modifier.padding(horizontal, vertical); a set bit of defaults leaves that parameter at its
     * default of 0 dp (bit 0 horizontal, bit 1 vertical).
     */
    public static Modifier2 padded(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0f : horizontal;
        float v = (defaults & 2) != 0 ? 0.0f : vertical;
        return modifier.then(new PaddingElement(h, v, h, v));
    }

    private LayoutModifiers() {
    }
}
