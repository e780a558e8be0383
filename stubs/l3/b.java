// Stand-in: Jetpack Compose's packed layout constraints (androidx.compose.ui.unit.Constraints as a
// long) under the minified name l3.b that the code calls; Compose is not served. Two bits give the
// width field's size (13, 15, 16 or 18 bits), the height gets the rest of 31; each field holds
// min and max+1, with 0 in the max field meaning unbounded.
package l3;

public final class b {
    private static final int[] WIDTH_BITS = {16, 18, 15, 13};

    private b() {
    }

    /** Packs minWidth, maxWidth, minHeight, maxHeight (Integer.MAX_VALUE is unbounded). */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthValue = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int heightValue = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        for (int focus = 0; focus < 4; focus++) {
            int widthBits = WIDTH_BITS[focus];
            int heightBits = 31 - widthBits;
            if (widthValue < (1 << widthBits) - 1 && heightValue < (1 << heightBits) - 1) {
                long maxW = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
                long maxH = maxHeight == Integer.MAX_VALUE ? 0 : maxHeight + 1;
                return focus | ((long) minWidth << 2) | (maxW << (2 + widthBits))
                        | ((long) minHeight << (2 + 2 * widthBits)) | (maxH << (2 + 2 * widthBits + heightBits));
            }
        }
        k(Math.max(widthValue, heightValue));
        return 0;
    }

    /** Throws for a size that no field can hold. */
    public static void k(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
