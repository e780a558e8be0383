/*
 * Reacts to layout changes for one of three targets, chosen by kind. It invalidates a rounded
 * linear layout so it redraws. It resizes a navigation bar item's active indicator and refits its
 * badge to the icon. Or it posts a carousel layout manager task when the observed view changes
 * size. The target is cast in each branch, so kind must match the object passed in.
 */
package app.click;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import app.badge.BadgeOverlay;
import app.lag.BaseRecord;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;
import com.obsator.view.RoundRectLinearLayout;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                RoundRectLinearLayout roundRectLinearLayout = (RoundRectLinearLayout)this.target;
                int defaultValue = RoundRectLinearLayout.DEFAULT_VALUE;
                // Runs on every layout change, even when the size is unchanged, so the layout
                // redraws after each layout pass.
                roundRectLinearLayout.invalidate();
                return;
            }
            case 1: {
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView)this.target;
                View indicatorView = navigationBarItemView.s;
                View iconView = navigationBarItemView.u;
                // Visibility 0 is View.VISIBLE. Badge bounds are refreshed only for a visible
                // icon, and only when a badge exists.
                if (iconView.getVisibility() == 0) {
                    BadgeOverlay badgeOverlay = navigationBarItemView.n0;
                    if (badgeOverlay != null) {
                        Rect rect = new Rect();
                        iconView.getDrawingRect(rect);
                        badgeOverlay.setBounds(rect);
                        badgeOverlay.updateAnchor(iconView, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)navigationBarItemView.r.getLayoutParams();
                // Size is the view's new bounds plus the margins of the item's r child. For
                // example, a 40 px wide view with 8 px side margins gives a width of 56.
                int width = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
                int height = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
                // Enlarge the indicator so it is at least as big as the laid out content
                if (navigationBarItemView.o0 == 1 && navigationBarItemView.T == -2) {
                    FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams)indicatorView.getLayoutParams();
                    boolean widthChanged;
                    // The width target is max(width, min(R_2, measured item width - 2 * W)). For
                    // example, width 56, R_2 64, item width 100 and W 10 give max(56, min(64, 80))
                    // = 64.
                    if (navigationBarItemView.T == -2 && indicatorView.getMeasuredWidth() != width) {
                        indicatorParams.width = Math.max(width, Math.min(navigationBarItemView.R_2, navigationBarItemView.getMeasuredWidth() - navigationBarItemView.W * 2));
                        widthChanged = true;
                    } else {
                        widthChanged = false;
                    }
                    boolean heightChanged;
                    // Height only grows: an indicator already taller than the content keeps its
                    // height.
                    if (indicatorView.getMeasuredHeight() < height) {
                        indicatorParams.height = height;
                        heightChanged = true;
                    } else {
                        heightChanged = false;
                    }
                    // setLayoutParams requests a new layout pass, so it is called only when a
                    // dimension actually changed.
                    if (widthChanged || heightChanged) {
                        indicatorView.setLayoutParams(indicatorParams);
                    }
                }
                return;
            }
            default: 
        }
        // A move that keeps the same width and height posts nothing. When it does post, the task
        // runs later on the view's message queue, not inside this callback.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.post(new BaseRecord((CarouselLayoutManager)this.target, 18));
        }
    }
}
