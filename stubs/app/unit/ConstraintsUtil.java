// Stand-in: Jetpack Compose's Constraints accessors under the name the lazy grid code calls (app.unit),
// reading constraints packed as units.ConstraintsFactory packs them (16 bits each: min width, max width,
// min height, max height). Compose is not served.
package app.unit;

public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    private static int field(long constraints, int shift) {
        return (int) ((constraints >>> shift) & 0xFFFF);
    }

    public static int getMinWidth(long constraints) {
        return field(constraints, 0);
    }

    public static int getMaxWidth(long constraints) {
        return field(constraints, 16);
    }

    public static int getMinHeight(long constraints) {
        return field(constraints, 32);
    }

    public static int getMaxHeight(long constraints) {
        return field(constraints, 48);
    }

    public static boolean hasFixedWidth(long constraints) {
        return getMinWidth(constraints) == getMaxWidth(constraints);
    }

    public static boolean hasFixedHeight(long constraints) {
        return getMinHeight(constraints) == getMaxHeight(constraints);
    }
}
