// Stand-in for Jetpack Compose foundation's fill modifiers (SizeKt: fillMaxWidth's element) on the
// program's own modifier type, under the names the program's composables use. fillElement is the
// column's fillMaxWidth() and fillModifier the list's (the two names are read as the same
// whole-width fill: a judgement). Compose is not served; the element is kept, nothing is measured.
package compose.container;

public final class FillModifiers {
    /** Fills a fraction of the incoming maximum width (direction 0), height (1) or both (2). */
    public static final class FillElement extends ModifierElement {
        public final int direction;
        public final float fraction;

        public FillElement(int direction, float fraction) {
            this.direction = direction;
            this.fraction = fraction;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FillElement && ((FillElement) other).direction == direction
                    && ((FillElement) other).fraction == fraction;
        }

        @Override
        public int hashCode() {
            return direction * 31 + Float.floatToIntBits(fraction);
        }
    }

    public static final FillElement fillElement = new FillElement(0, 1.0f);
    public static final FillElement fillModifier = fillElement;

    private FillModifiers() {
    }
}
