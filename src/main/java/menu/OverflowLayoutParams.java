/*
 * Linear-layout params that also carry an optional icon and title, which are null after every
 * constructor.
 */
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class OverflowLayoutParams extends LinearLayout.LayoutParams {

    public Drawable icon;
    public CharSequence title;

    public OverflowLayoutParams(int width) {
        // Height is always WRAP_CONTENT; the caller picks only the width.
        super(width, WRAP_CONTENT);
        this.icon = null;
        this.title = null;
    }

    public OverflowLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.icon = null;
        this.title = null;
    }

    public OverflowLayoutParams(Context c, AttributeSet a) {
        super(c, a);
    }

    public OverflowLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    /**
     * Java chooses this overload for LinearLayout params, so the superclass also copies weight and
     * gravity.
     */
    public OverflowLayoutParams(LinearLayout.LayoutParams p) {
        super(p);
    }
}
