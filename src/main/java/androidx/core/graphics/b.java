package androidx.core.graphics;

/** Colour helpers: a per-thread XYZ scratch array; e sets a colour's alpha; c draws a colour over another. Handed on to the served ColorUtils. */
public final class b {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private b() {
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
