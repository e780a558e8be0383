// Stand-in for Jetpack Compose animation's Easing (not served) under the name v1.Interpolator: maps
// an animation's fraction to its eased fraction.
package v1

fun interface Interpolator {
    fun transform(fraction: Float): Float
}
