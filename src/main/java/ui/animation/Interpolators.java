package ui.animation;

/** Interpolation helpers of the sheet animations. */
public final class Interpolators {
    private Interpolators() {
    }

    /** The whole value at {@code fraction} of the way from start to end (0 gives start, 1 gives end), rounded. */
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
