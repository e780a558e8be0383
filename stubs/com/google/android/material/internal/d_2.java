// Stand-in: material's CollapsingTextHelper (served, final) under the minified name the code calls;
// t sets the collapsed typeface and tells whether it changed, l recalculates (force or not).
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.view.View;

public final class d_2 {
    public final CollapsingTextHelper helper;

    public d_2(View view) {
        this.helper = new CollapsingTextHelper(view);
    }

    public boolean t(Typeface typeface) {
        if (typeface == helper.getCollapsedTypeface()) {
            return false;
        }
        helper.setCollapsedTypeface(typeface);
        return true;
    }

    public void l(boolean force) {
        helper.recalculate(force);
    }
}
