// Stand-in for Compose animation's Transition.UpdateInitialAndTargetValues (Compose is not served)
// under the name the program's tooltip lambdas call: a value animated by the transition takes its new
// ends; while the transition is sought both ends change, else only the target.
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.runtime.Composer

object Utils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> animateValue(
        transition: AnimationHost,
        animation: `Transition$TransitionAnimationState`<T>,
        initialValue: T,
        targetValue: T,
        animationSpec: FiniteAnimationSpec<T>,
        composer: Composer,
        changed: Int,
    ) {
        if (transition.isSeeking) {
            animation.updateInitialAndTargetValue(initialValue, targetValue, animationSpec)
        } else {
            animation.updateTargetValue(targetValue, animationSpec)
        }
    }
}
