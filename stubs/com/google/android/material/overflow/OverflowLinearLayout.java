// Stand-in for Material Components' OverflowLinearLayout (material 1.11+; the served material 1.4.0
// has no such class): a LinearLayout whose children that do not fit go to an overflow menu. Only
// the members the code reads: d, the overflowing children, and the static constants e and e_3
// (read, unused).
package com.google.android.material.overflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

public class OverflowLinearLayout extends LinearLayout {
    public static int e;
    public static int e_3;

    /** The children that do not fit, in order. */
    public final LinkedHashSet<View> d = new LinkedHashSet<>();

    public OverflowLinearLayout(Context context) {
        super(context);
    }

    public OverflowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
