package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Color;
import android.graphics.Rect;

import kotlin.ranges.IntProgression;

/**
 * Stand-in for the BidMachine rendering SDK's mean background filter (MeanBackgroundFilter; the SDK
 * is not served): only the members the ad bridge calls. It averages the colours of the pixels it is
 * handed (the indices of the given progression, else all of them).
 */
public class MeanBackgroundFilter {

    /** The filter's options; the stand-in reads none. */
    public static class MeanColorOptions {
    }

    public static Object computeMeanColor(MeanBackgroundFilter filter, MeanColorOptions options, Rect bounds,
            int[] pixels, boolean opaque, IntProgression indices) {
        long a = 0, r = 0, g = 0, b = 0, n = 0;
        if (pixels != null) {
            int first = indices == null ? 0 : Math.max(0, indices.getFirst());
            int last = indices == null ? pixels.length - 1 : Math.min(pixels.length - 1, indices.getLast());
            for (int i = first; i <= last; i++) {
                int c = pixels[i];
                a += Color.alpha(c);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        if (n == 0) {
            return Integer.valueOf(Color.TRANSPARENT);
        }
        int alpha = opaque ? 255 : (int) (a / n);
        return Integer.valueOf(Color.argb(alpha, (int) (r / n), (int) (g / n), (int) (b / n)));
    }

    /** Kotlin's default-argument form: bit 16 of mask leaves the progression out. */
    public static Object computeMeanColor$default(MeanBackgroundFilter filter, MeanColorOptions options, Rect bounds,
            int[] pixels, boolean opaque, IntProgression indices, int mask, Object marker) {
        return computeMeanColor(filter, options, bounds, pixels, opaque, (mask & 16) != 0 ? null : indices);
    }
}
