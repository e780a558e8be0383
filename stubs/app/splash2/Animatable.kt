// Stand-in for Jetpack Compose's scroll scope under the name app.splash2.Animatable (not served): the
// scrolled amount along one axis; scrollBy takes a delta whole (nothing limits it) and hands it back.
package app.splash2

class Animatable(@JvmField val vertical: Boolean = true) {
    @JvmField var value: Float = 0f

    /** The part of a packed x/y float [offset] along this scope's axis. */
    fun targetFor(offset: Long): Float =
        if (vertical) Float.fromBits(offset.toInt()) else Float.fromBits((offset shr 32).toInt())

    fun scrollBy(delta: Float, scope: AnimationScope?): Float {
        value += delta
        return delta
    }
}
