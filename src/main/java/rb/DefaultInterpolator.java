package rb;

import android.view.animation.LinearInterpolator;

/**
 * Holder of the shared animation interpolators that the app's snackbar-style views read
 * (MainThreadInit loads it before binding its main-thread handler).
 */
public final class DefaultInterpolator {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private DefaultInterpolator() {
    }

    /** The int at fraction of the way from start to end, rounded (0 gives start, 1 gives end). */
    public static int lerpInt(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }

    /**
     * Maps value from the range fromStart..fromEnd onto start..end: start before fromStart, end
     * past fromEnd, linear between.
     */
    public static float mapRange(float start, float end, float fromStart, float fromEnd, float value) {
        if (value < fromStart) {
            return start;
        }
        if (value > fromEnd) {
            return end;
        }
        return start + ((value - fromStart) / (fromEnd - fromStart)) * (end - start);
    }
}
