package geometry;

/**
 * A point kept in one long: the raw bits of x in the high 32 bits, of y in the low 32 bits.
 */
public final class Offsets {
    private Offsets() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
