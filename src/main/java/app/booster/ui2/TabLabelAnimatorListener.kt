/*
 * Stops the label's Lottie animation when the animator ends or is cancelled, so both exits leave
 * the label alike. Start and repeat do nothing.
 */
package app.booster.ui2

import android.animation.Animator
import com.obsator.view.PZMainTabLabelView

/**
 * Resets tab label icon state after anim.
 */
class TabLabelAnimatorListener(val label: PZMainTabLabelView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) = label.stopLottieAnimation()
    override fun onAnimationCancel(animation: Animator) = label.stopLottieAnimation()
    override fun onAnimationRepeat(animation: Animator) {}
}
