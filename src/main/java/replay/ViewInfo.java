package replay;

import android.graphics.Rect;

/** One captured view of a replay frame: its size, accumulated elevation, parent and whether it is masked. */
public abstract class ViewInfo {
    public final int width;
    public final int height;
    public final float elevation;
    public final ViewInfo parent;
    public final boolean masked;
    public final Rect visibleRect;

    protected ViewInfo(int width, int height, float elevation, ViewInfo parent, boolean masked, Rect visibleRect) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.parent = parent;
        this.masked = masked;
        this.visibleRect = visibleRect;
    }
}
