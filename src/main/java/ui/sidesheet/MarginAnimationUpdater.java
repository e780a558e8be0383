/*
 * Animates a view's edge margin from its starting value down to zero, writing each frame's value
 * through the behavior's b and then requesting a new layout.
 */
package ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ui.animation.Interpolators;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

  @NonNull
  public final SideSheetBehavior behavior;

  @NonNull
  public final ViewGroup.MarginLayoutParams potentialViewMarginLayoutParams;

  public final int potentialViewStartMarginStart;

  @NonNull
  public final View view;

  public MarginAnimationUpdater(
      @NonNull SideSheetBehavior behavior,
      @NonNull ViewGroup.MarginLayoutParams potentialViewMarginLayoutParams,
      int potentialViewStartMarginStart,
      @NonNull View view) {
    this.behavior = behavior;
    this.potentialViewMarginLayoutParams = potentialViewMarginLayoutParams;
    this.potentialViewStartMarginStart = potentialViewStartMarginStart;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animation) {
    int interpolatedValue =
        Interpolators.lerp(animation.getAnimatedFraction(), potentialViewStartMarginStart, 0);
    behavior.b.setEdgeMargin(potentialViewMarginLayoutParams, interpolatedValue);
    // Changing the layout params alone does not move the view; requestLayout makes the new margin
    // apply on the next layout pass.
    view.requestLayout();
  }

}
