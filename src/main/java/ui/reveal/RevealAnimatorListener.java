/*
 * Animator listener that acts on a Revealable around a reveal animation, with its behavior chosen
 * by mode. With mode 0 it builds the target's circular reveal cache when the animation starts and
 * destroys it when the animation ends. Any other mode adds nothing at start; at end it sets the
 * reveal radius to Float.MAX_VALUE and writes the changed info back to the target.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter
{
    public final Revealable target;

    public final int mode;

    public RevealAnimatorListener(Revealable revealable, int mode)
    {
        this.mode = mode;
        this.target = revealable;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (mode)
        {
            case 0:
                target.destroyCircularRevealCache();
                return;
            default:
                RevealInfo info = target.getRevealInfo();
                info.radius = Float.MAX_VALUE;
                target.setRevealInfo(info);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        switch (mode)
        {
            case 0:
                target.buildCircularRevealCache();
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
