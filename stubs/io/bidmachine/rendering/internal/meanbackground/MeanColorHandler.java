package io.bidmachine.rendering.internal.meanbackground;

/**
 * Stand-in for the BidMachine rendering SDK (not served): hands the mean colour of a bitmap to the
 * mean-background result's handlers (h): the colour when there is a bitmap, else the none handler.
 */
public class MeanColorHandler {
    private final h holder;

    public MeanColorHandler(h holder) {
        this.holder = holder;
    }

    /** The mean colour of [bitmap], handed on. */
    public Object a(android.graphics.Bitmap bitmap) {
        int color = new ColorSampler().calculateColor(bitmap, null);
        h.c(holder).invoke(color);
        return color;
    }

    /** As a(), or the none handler when no bitmap came. */
    public Object b(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            h.b(holder).invoke();
            return null;
        }
        return a(bitmap);
    }
}
