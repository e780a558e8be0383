package app.monitor;

/** A bitmap-backed drawable's size: which mapping produced it, width and height, and bytes used. */
public final class DrawableInfo {
    public final int index;
    public final int width;
    public final int height;
    public final int byteCount;

    public DrawableInfo(int index, int width, int height, int byteCount) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.byteCount = byteCount;
    }
}
