/*
 * Moves the tab indicator between two tabs for a scroll fraction position running from 0 to 1.
 * Mode 0 slides the two edges along eased curves. Any other mode places the indicator at the
 * nearer tab's edges and fades it out and back in. Both modes keep the indicator's current top and
 * bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import rb.DefaultInterpolator;

public final class AnimatedTabIndicatorInterpolator extends TabIndicatorInterpolator {
  public final int transitionMode;

  public AnimatedTabIndicatorInterpolator(int mode) {
    this.transitionMode = mode;
  }

  @Override
  public final void updateIndicatorForOffset(
          TabLayout tabLayout, View view, View nextView, float position, Drawable indicator) {
    switch (this.transitionMode) {
      case 0:
        RectF rectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF targetRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, nextView);
        float left;
        float right;
        // The leading edge follows sin, which moves fast early, and the trailing edge follows 1 -
        // cos, which moves slowly early. At position 0.5 these give about 0.707 and 0.293, so the
        // indicator stretches in mid-move.
        if (rectF.left < targetRectF.left) {
          // From left to right
          left = (float) (1 - Math.cos(position * Math.PI / 2));
          right = (float) Math.sin(position * Math.PI / 2);
        } else {
          // From right to left
          left = (float) Math.sin(position * Math.PI / 2);
          right = (float) (1 - Math.cos(position * Math.PI / 2));
        }

        indicator.setBounds(
                DefaultInterpolator.lerpInt((int) rectF.left, left, (int) targetRectF.left),
                indicator.getBounds().top,
                DefaultInterpolator.lerpInt((int) rectF.right, right, (int) targetRectF.right),
                indicator.getBounds().bottom
        );
        return;

      default:
        // The tab swaps at 0.5, the point where both mapRange calls are given an output of 0.
        RectF tabRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, position < 0.5f ? view : nextView);
        float alpha =
                position < 0.5f
                        ? DefaultInterpolator.mapRange(1, 0, 0, .5f, position)
                        : DefaultInterpolator.mapRange(0, 1, .5f, 1, position);
        indicator.setBounds(
                (int) tabRectF.left,
                indicator.getBounds().top,
                (int) tabRectF.right,
                indicator.getBounds().bottom
        );
        // Scales the 0 to 1 fraction into the 0 to 255 range that Drawable.setAlpha expects.
        indicator.setAlpha((int) (alpha * 0xFF));
        return;
    }
  }
}
