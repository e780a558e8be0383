// Stand-in for Material Components' BottomSheetDragHandleView (material 1.8+; the served material 1.4.0
// has no such class): a bottom sheet's drag handle, with the members the program's handle listeners use:
// p, the sheet behaviour it drives, and r(), a tap's toggle of that sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {
    /** The behaviour of the sheet this handle sits in; null while the handle is in no sheet. */
    public BottomSheetBehavior<?> p;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expands a collapsed sheet and collapses an expanded (or half-expanded) one; false, doing nothing,
     * when the handle is not clickable or sits in no sheet.
     */
    public boolean r() {
        if (p == null || !isClickable()) {
            return false;
        }
        int state = p.getState();
        p.setState(state == BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_EXPANDED
                : BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }
}
