package replay;

import android.graphics.Rect;

import android.text.Layout;

/** A captured TextView: its text layout, opaque text colour and padding besides the common fields. */
public final class TextViewInfo extends ViewInfo {
    public final Layout layoutInfo;
    public final int textColor;
    public final int paddingLeft;
    public final int paddingTop;

    public TextViewInfo(Layout layoutInfo, int textColor, int paddingLeft, int paddingTop, int width, int height,
            float elevation, ViewInfo parent, boolean masked, Rect visibleRect) {
        super(width, height, elevation, parent, masked, visibleRect);
        this.layoutInfo = layoutInfo;
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
    }
}
