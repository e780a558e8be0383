/*
 * Draws the selected-tab indicator for a TabLayout, reading and writing that layout's fields
 * directly: the indicator drawable's bounds, indicatorPosition and the gravity settings.
 * setIndicatorPosition jumps the indicator to a tab. animateIndicatorTo drives a ValueAnimator,
 * and setIndicatorOffset applies a fraction through the layout's TabIndicatorInterpolator. draw
 * then sets the vertical bounds from the gravity and paints the indicator beneath the tabs. Layout
 * keeps the indicator on the selected tab. Measuring either gives all tabs the widest tab's width
 * or switches the tab gravity to 0 when they do not fit.
 */
package app.tabs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.h_2;
import app.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorView extends LinearLayout {
  public static final int INITIAL_POSITION;
  /**
   * Created only by the animated path of animateIndicatorTo; onLayout checks whether it is still
   * running.
   */
  public ValueAnimator indicatorAnimator;
  public final TabLayout tabLayout;

  static {
    INITIAL_POSITION = 0;
  }

  public TabIndicatorView(TabLayout tabLayout, Context context) {
    super(context);
    this.tabLayout = tabLayout;
    setWillNotDraw(false);
  }

  public final void setIndicatorPosition(int position) {
    TabLayout tabLayout = this.tabLayout;
    // While the pager scrolls and the indicator already has real bounds (not the -1, -1 marker), a
    // jump is skipped so it does not override the drag.
    if (tabLayout.viewPagerScrollState != 0
        && (tabLayout.getTabSelectedIndicator().getBounds().left != -1
        || tabLayout.getTabSelectedIndicator().getBounds().right != -1))
      return;
    View childAt = getChildAt(position);
    TabIndicatorInterpolator strategy = tabLayout.tabIndicatorInterpolator;
    Drawable drawable = tabLayout.tabSelectedIndicator;
    strategy.getClass();
    RectF recf = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, childAt);
    drawable.setBounds(
            (int) recf.left, drawable.getBounds().top, (int) recf.right, drawable.getBounds().bottom);
    // Only the horizontal edges change here; the top and bottom are kept for draw to reset.
    tabLayout.indicatorPosition = position;
  }

  public final void setIndicatorHeight(int indicatorHeight) {
    TabLayout tabLayout = this.tabLayout;
    Rect indicatorHeightRect = tabLayout.tabSelectedIndicator.getBounds();
    // Top is set to 0 and bottom to the height; draw later shifts these by gravity, and
    // requestLayout triggers a new pass.
    tabLayout.tabSelectedIndicator.setBounds(
            indicatorHeightRect.left, 0, indicatorHeightRect.right, indicatorHeight);
    requestLayout();
  }

  public final void setIndicatorOffset(View from, View to, float offset) {
    TabLayout tabLayout = this.tabLayout;
    if (from == null || from.getWidth() <= 0) {
      Drawable drawable = tabLayout.tabSelectedIndicator;
      // Left and right of -1 mark that there are no bounds. setIndicatorPosition checks for this
      // marker, and draw skips it because the width -1 - (-1) is 0.
      drawable.setBounds(-1, drawable.getBounds().top, -1, drawable.getBounds().bottom);
    } else {
      tabLayout.tabIndicatorInterpolator.updateIndicatorForOffset(tabLayout, from, to, offset, tabLayout.tabSelectedIndicator);
    }
    // Schedules a redraw on the next animation frame.
    postInvalidateOnAnimation();
  }

  public final void animateIndicatorTo(int position, int duration, boolean animated) {
    TabLayout tabLayout = this.tabLayout;
    // The early return also skips animation when only a relayout of the same position is
    // requested.
    if (tabLayout.indicatorPosition == position) return;
    View selected = getChildAt(tabLayout.getSelectedTabPosition());
    View offset = getChildAt(position);

    if (offset == null) {
      // When the target child does not exist, the indicator snaps to the selected tab instead of
      // animating.
      setIndicatorPosition(tabLayout.getSelectedTabPosition());
      return;
    }
    // The target is recorded before the animation runs, so a second call to the same position
    // returns early.
    tabLayout.indicatorPosition = position;
    h_2 listener =
            new h_2(
                    this,
                    selected,
                    offset
            );
    if (animated) {
      ValueAnimator animator = new ValueAnimator();
      this.indicatorAnimator = animator;
      animator.setInterpolator(tabLayout.tabIndicatorTimeInterpolator);
      animator.setDuration(duration);
      animator.setFloatValues(0f, 1f);
      animator.addUpdateListener(listener);
      animator.start();
    } else {
      // This path reuses the running animator and only swaps its listener, so it requires
      // indicatorAnimator to have been created by an earlier animated call.
      ValueAnimator animator = this.indicatorAnimator;
      animator.removeAllUpdateListeners();
      animator.addUpdateListener(listener);
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    TabLayout tabLayout = this.tabLayout;
    // A negative bounds height falls back to the drawable's intrinsic height.
    int indicatorHeight =
            tabLayout.tabSelectedIndicator.getBounds().height() < 0
                    ? tabLayout.tabSelectedIndicator.getIntrinsicHeight()
                    : tabLayout.tabSelectedIndicator.getBounds().height();

    // After the switch, indicatorHeight holds the bottom edge of the indicator.
    int top = 0;
    switch (tabLayout.tabIndicatorGravity) {
      case TabLayout.INDICATOR_GRAVITY_BOTTOM:
        // For example, with a view height of 48 and an indicator height of 4: bottom gravity gives
        // 44 to 48, center gives 22 to 26, top gives 0 to 4, stretch gives 0 to 48, and any other
        // value gives a bottom of 0.
        top = getHeight() - indicatorHeight;
        indicatorHeight = getHeight();
        break;
      case TabLayout.INDICATOR_GRAVITY_CENTER:
        top = (getHeight() - indicatorHeight) / 2;
        indicatorHeight = (getHeight() + indicatorHeight) / 2;
        break;
      case TabLayout.INDICATOR_GRAVITY_TOP:
        break;
      case TabLayout.INDICATOR_GRAVITY_STRETCH:
        indicatorHeight = getHeight();
        break;
      default:
        indicatorHeight = 0;
        break;
    }

    // Zero or negative widths, including the -1 marker, skip drawing.
    if (tabLayout.tabSelectedIndicator.getBounds().width() > 0) {
      Rect bounds = tabLayout.tabSelectedIndicator.getBounds();
      tabLayout.tabSelectedIndicator.setBounds(bounds.left, top, bounds.right,
              indicatorHeight
      );
      tabLayout.tabSelectedIndicator.draw(canvas);
    }
    // The indicator is drawn before super.draw, so the children paint over it.
    super.draw(canvas);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    ValueAnimator animator = this.indicatorAnimator;
    TabLayout tabLayout = this.tabLayout;
    // While an animation runs, the target is moved to the selected tab without starting a new
    // animation.
    if (animator != null && animator.isRunning())
      animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
    else {
      // A position of -1 means none has been recorded yet, so the current selection is used.
      if (tabLayout.indicatorPosition == -1) tabLayout.indicatorPosition = tabLayout.getSelectedTabPosition();
      setIndicatorPosition(tabLayout.indicatorPosition);
    }
  }

  @Override
  public final void onMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
    // Only an exact width gives a fixed space to divide among the tabs.
    if (View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.EXACTLY) return;
    TabLayout tabLayout = this.tabLayout;
    if (tabLayout.tabGravity != 1 && tabLayout.mode != 2) return;
    int childCount = getChildCount();
    int childHeight = 0;
    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);
      // Visibility 0 is View.VISIBLE. childHeight collects the largest measured width among
      // visible children.
      if (child.getVisibility() == 0)
        childHeight = Math.max(childHeight, child.getMeasuredWidth());
    }
    if (childHeight <= 0) return;
    int homeWidth = (int) ViewUtils.dpToPx(getContext(), 16);
    boolean remeasure;
    // Example: 4 tabs with a widest width of 80 px, 400 px measured, and 16 dp equal to 32 px: 320
    // is at most 336, so every tab gets width 80 and weight 0. A widest width of 90 gives 360,
    // which is over 336, so the gravity switches to 0 instead.
    if (childHeight * childCount <= getMeasuredWidth() - 2 * homeWidth) {
      remeasure = false;
      for (int index = 0; index < childCount; ++index) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getChildAt(index).getLayoutParams();
        if (params.width != childHeight || params.weight != 0) {
          params.width = childHeight;
          params.weight = 0;
          remeasure = true;
        }
      }
    } else {
      tabLayout.tabGravity = 0;
      tabLayout.updateTabViews(false);
      remeasure = true;
    }
    // Children are measured again only if their params changed or the gravity fell back.
    if (remeasure) super.onMeasure(widthSpec, heightSpec);
  }


}
