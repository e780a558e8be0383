// Stand-in name: Jetpack Compose foundation's padding modifiers (PaddingKt.padding(start, top, end,
// bottom) and padding(horizontal, vertical), each with its defaults mask; Compose is not served) on
// the program's own modifier type, under the name the program's composables use
// (compose.foundation); the element is the stand-in's compose.container.LayoutModifiers one.
package compose.foundation;

import compose.container.LayoutModifiers;
import compose.layout.Modifier2;

public final class Paddings {
    /** modifier.padding(start, top, end, bottom) in dp; a set bit of defaults (0 start .. 3 bottom) takes 0. */
    public static Modifier2 padding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new LayoutModifiers.PaddingElement(
                (defaults & 1) != 0 ? 0.0f : start,
                (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end,
                (defaults & 8) != 0 ? 0.0f : bottom));
    }

    /** modifier.padding(horizontal, vertical) in dp; a set bit of defaults (0 horizontal, 1 vertical) takes 0. */
    public static Modifier2 symmetricPadding(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return LayoutModifiers.padded(modifier, horizontal, vertical, defaults);
    }

    private Paddings() {
    }
}
