/*
 * Stops the tab label's Lottie animation when the animator ends or is cancelled. Start and repeat
 * events are ignored.
 */
package app.click;

import android.animation.Animator;

import com.obsator.view.PZMainTabLabelView;

public final class TabLabelAnimationListener implements Animator.AnimatorListener {
    public final PZMainTabLabelView view;

    public TabLabelAnimationListener(PZMainTabLabelView tabLabelView) {
        this.view = tabLabelView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so a cancel reaches
        // stopLottieAnimation twice.
        this.view.stopLottieAnimation();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.stopLottieAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
