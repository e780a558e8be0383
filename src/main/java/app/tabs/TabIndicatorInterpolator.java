package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Where a TabLayout's selected-tab indicator stands: by default its edges slide linearly from one
 * tab to the next as the pager scrolls; subclasses (AnimatedTabIndicatorInterpolator) move it their
 * own way.
 */
public class TabIndicatorInterpolator {
    /** The narrowest indicator drawn under a tab's content, in dp. */
    private static final int MIN_INDICATOR_WIDTH = 24;

    /**
     * The indicator's span under a tab: the whole tab when the layout draws full-width indicators
     * (or the view is no tab view), else the tab's content (text, icon or custom view), centred
     * and at least MIN_INDICATOR_WIDTH wide. A null view gives an empty rect.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof TabLayout.TabView) {
            return calculateTabViewContentBounds((TabLayout.TabView) tab, MIN_INDICATOR_WIDTH);
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    static RectF calculateTabViewContentBounds(TabLayout.TabView tabView, int minWidthDp) {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = Math.min(left, child.getLeft());
            right = Math.max(right, child.getRight());
            top = Math.min(top, child.getTop());
            bottom = Math.max(bottom, child.getBottom());
        }
        int contentWidth = right > left ? right - left : 0;
        int contentHeight = bottom > top ? bottom - top : 0;
        int minWidth = (int) (minWidthDp * tabView.getContext().getResources().getDisplayMetrics().density);
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
        int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
        return new RectF(
                centerX - contentWidth / 2, centerY - contentHeight / 2,
                centerX + contentWidth / 2, centerY + contentHeight / 2);
    }

    /** Puts the indicator under tab. */
    public void setIndicatorBoundsForTab(TabLayout tabLayout, View tab, Drawable indicator) {
        RectF bounds = calculateIndicatorWidthForTab(tabLayout, tab);
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
    }

    /**
     * Moves the indicator for a scroll that is position (0..1) of the way from view to nextView:
     * both edges slide linearly between the two tabs' spans.
     */
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View nextView, float position, Drawable indicator) {
        RectF from = calculateIndicatorWidthForTab(tabLayout, view);
        RectF to = calculateIndicatorWidthForTab(tabLayout, nextView);
        indicator.setBounds(
                rb.DefaultInterpolator.lerpInt((int) from.left, position, (int) to.left),
                indicator.getBounds().top,
                rb.DefaultInterpolator.lerpInt((int) from.right, position, (int) to.right),
                indicator.getBounds().bottom);
    }
}
