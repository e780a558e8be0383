// Stand-in for Jetpack Compose's Animatable<Float> under the name the code gives it
// (anim.AnimatedValueHolder): its current value. Compose is not served; nothing animates it.
package anim

class AnimatedValueHolder(initial: Float) {
    val value: FloatValue = FloatValue(initial)
}

class FloatValue(var current: Float) {
    fun floatValue(): Float = current
}
