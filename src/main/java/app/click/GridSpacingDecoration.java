/*
 * Adds spacing to a two-column RecyclerView grid: each item's side insets are split so both
 * columns share the horizontal gap, and items below the first row get a top gap.
 */
package app.click;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int absoluteAdapterPosition = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        // A position of -1 (no holder found, or no adapter position) leaves outRect unchanged, so
        // the item gets no spacing.
        if (absoluteAdapterPosition == -1) {
            return;
        }
        // two columns: split the gap between neighbours, and space rows after the first
        int column = absoluteAdapterPosition % 2;
        int space = this.spacing;
        // With spacing 10, column 0 gets left 0 and right 10-5=5, and column 1 gets left 5 and
        // right 0, so the gap between them is 10; with spacing 7 it is 4+3=7.
        int left = (column * space) / 2;
        outRect.left = left;
        outRect.right = space - (((column + 1) * space) / 2);
        // Positions 0 and 1 form the first row, so they get no top gap.
        if (absoluteAdapterPosition >= 2) {
            outRect.top = space;
        }
    }
}
