// Stand-in for Compose animation's Transition (Compose is not served) under the name the program's
// tooltip lambdas give it: whether it is being sought (set to a fraction by hand) rather than run.
package app.animation

open class AnimationHost {
    @JvmField
    var isSeeking: Boolean = false
}
