// Stand-in: material's side sheet behaviour, which the pinned material (1.4.0) does not have, under the
// minified member name the code calls (w = setState: the sheet's state, e.g. expanded or hidden). It
// lays out and animates nothing; it keeps the state asked for.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    private int state;

    /** The sheet's edge delegate (left or right edge geometry). */
    public SheetDelegate b;
    /** How far a fling carries the sheet towards hiding (velocity times this, against half its width). */
    public float l;
    /** The sheet's width. */
    public int m;
    /** The parent's width. */
    public int n;
    /** The sheet's margin on its inner side. */
    public int o;
    /** The parent's inner edge (left sheet), as the delegate reads it. */
    public int p;

    public void w(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
