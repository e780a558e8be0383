/*
 * A navigation bar item view for the rail layout. It supplies rail-specific layout and margin
 * resources to the base class and stretches its measured height when the parent leaves the height
 * unspecified.
 */
package app.navigation.rail;

import com.google.android.material.R;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {

    public NavigationRailItemView(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified height, grow to at least the requested size.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: a measured height of 56px with a spec size of 72px gives 72px, and the
            // width keeps its measured value and state.
            int measuredHeight = Math.max(getMeasuredHeight(), size);
            int measuredWidthAndState = getMeasuredWidthAndState();
            setMeasuredDimension(measuredWidthAndState, measuredHeight);
        }
    }
}
