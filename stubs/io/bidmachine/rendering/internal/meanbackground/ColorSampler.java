package io.bidmachine.rendering.internal.meanbackground;

/** Stand-in for the BidMachine SDK (mean background colour of an ad image; no image is sampled here) (ColorSampler; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ColorSampler {
    public Object sampleColor(Object source, Object options, kotlin.coroutines.Continuation continuation) {
        return null;
    }

    /** The mean colour of the bitmap inside bounds (the whole bitmap when bounds is null). */
    public int calculateColor(android.graphics.Bitmap bitmap, android.graphics.Rect bounds) {
        android.graphics.Rect area = bounds != null ? bounds : new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        long a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int y = Math.max(0, area.top); y < Math.min(bitmap.getHeight(), area.bottom); y++) {
            for (int x = Math.max(0, area.left); x < Math.min(bitmap.getWidth(), area.right); x++) {
                int c = bitmap.getPixel(x, y);
                a += android.graphics.Color.alpha(c);
                r += android.graphics.Color.red(c);
                g += android.graphics.Color.green(c);
                b += android.graphics.Color.blue(c);
                n++;
            }
        }
        if (n == 0) {
            return android.graphics.Color.TRANSPARENT;
        }
        return android.graphics.Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (b / n));
    }
}
