// Stand-in for Material Components' side-sheet SheetDelegate (material 1.8+; the served material 1.4.0
// has none): the edge-specific geometry a side sheet's behaviour asks of its delegate (positions,
// offsets, margins, fling and release checks). The program's delegate, ui.sidesheet.SideSheetDragCallback,
// fills it in for the left and right edge.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetDelegate {
    public abstract int getMaxViewPosition();

    public abstract int getMinViewPosition();

    public abstract int getExpandedOffset();

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getSheetEdge();

    public abstract boolean isExpandingVelocity(float endXVelocity);

    public abstract boolean shouldHideOnFling(View child, float velocityX);

    public abstract boolean isReleasedNearHiddenEdge(View child);

    public abstract boolean isSwipeSignificant(float velocityX, float velocityY);

    public abstract int getHiddenOffset();

    public abstract int getOuterEdge(View child);

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getOuterMargin(ViewGroup.MarginLayoutParams params);

    public abstract float calculateSlideOffset(int left);

    public abstract void setEdgeMargin(ViewGroup.MarginLayoutParams lp, int value);

    public abstract void updateEdgeMargin(ViewGroup.MarginLayoutParams lp, int edgePosition, int margin);
}
