// Stand-in: Jetpack Compose's IntOffset.plus under the name the lazy grid code calls (app.unit): two
// offsets packed x in the high 32 bits and y in the low 32 bits, added field by field. Compose is not served.
package app.unit;

public final class OffsetUtil {
    private OffsetUtil() {
    }

    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
