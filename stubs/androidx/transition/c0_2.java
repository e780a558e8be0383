// Stand-in: androidx.transition's Transition (served, transition 1.2.0) under the minified name and
// member names the code's transitions use (d = captureStartValues, g = captureEndValues,
// k = createAnimator); each served member hands on to them.
package androidx.transition;

import android.animation.Animator;
import android.view.ViewGroup;

public abstract class c0_2 extends Transition {
    public abstract void d(TransitionValues transitionValues);

    public abstract void g(TransitionValues transitionValues);

    public abstract Animator k(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues);

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        d(transitionValues);
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        g(transitionValues);
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return k(sceneRoot, startValues, endValues);
    }
}
