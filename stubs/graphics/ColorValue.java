// Stand-in: Jetpack Compose UI's Color (a packed sRGB colour, ARGB in the high 32 bits) boxed, under
// the name the program's chip composables use; Compose is not served.
package graphics;

public final class ColorValue {
    /** The packed value of an unspecified colour. */
    public static final long Unspecified = 16L;
    /** Opaque black. */
    public static final long Black = 0xFF000000L << 32;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour with its alpha replaced by [alpha] (0..1). */
    public static long withAlpha(float alpha, long color) {
        long alphaBits = (long) (Math.max(0F, Math.min(1F, alpha)) * 255F + 0.5F);
        return (color & 0x00FFFFFF00000000L) | (alphaBits << 56);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
