// Stand-in for Compose animation's Transition.TransitionAnimationState (one value animated by a
// transition; Compose is not served) under the name the program's Java code gives it: the initial
// and target values and the spec that runs between them. The stand-in runs no animation frames.
package androidx.compose.animation.core;

public class Transition$TransitionAnimationState<T> {
    public T initialValue;
    public T targetValue;
    public FiniteAnimationSpec<T> animationSpec;

    public Transition$TransitionAnimationState(T initialValue, T targetValue, FiniteAnimationSpec<T> animationSpec) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.animationSpec = animationSpec;
    }

    /** A new target: the animation starts from where the value is now. */
    public void updateTargetValue(T targetValue, FiniteAnimationSpec<T> animationSpec) {
        this.targetValue = targetValue;
        this.animationSpec = animationSpec;
    }

    /** While the transition is being sought, both ends are set. */
    public void updateInitialAndTargetValue(T initialValue, T targetValue, FiniteAnimationSpec<T> animationSpec) {
        this.initialValue = initialValue;
        updateTargetValue(targetValue, animationSpec);
    }
}
