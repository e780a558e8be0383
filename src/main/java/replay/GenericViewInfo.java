package replay;

import android.graphics.Rect;

/** A captured view that is neither text nor image content, or an image. */
public final class GenericViewInfo extends ViewInfo {
    public GenericViewInfo(int width, int height, float elevation, ViewInfo parent, boolean masked, Rect visibleRect) {
        super(width, height, elevation, parent, masked, visibleRect);
    }
}
