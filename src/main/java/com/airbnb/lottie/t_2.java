package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * An animator update listener whose role is chosen by kind. Kind 9 is the navigation rail label's
 * fade-in (app.navigation.rail.NavigationRailLabelTransition): each animated value, 0 to 1, is the
 * label's alpha.
 */
public final class t_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 9) {
            ((View) target).setAlpha(((Float) animation.getAnimatedValue()).floatValue());
        }
    }
}
