// Stand-in for Jetpack Compose foundation's size modifiers (SizeKt.fillMaxSize) on the program's own
// modifier type, under the name the program's composables use. Compose is not served; the element
// keeps the fraction of the incoming size it fills.
package compose.box;

import compose.container.ModifierElement;
import compose.layout.Modifier2;

public final class SizeModifiers {
    /** Fills the given fraction of the available width and height. */
    public static final class FillElement extends ModifierElement {
        public final float fraction;

        public FillElement(float fraction) {
            this.fraction = fraction;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FillElement && ((FillElement) other).fraction == fraction;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(fraction);
        }
    }

    /** Modifier.fillMaxSize(): the whole available width and height. */
    public static final Modifier2 fillMaxSize = new FillElement(1.0f);

    private SizeModifiers() {
    }
}
