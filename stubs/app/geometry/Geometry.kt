// Stand-in for Jetpack Compose UI's geometry helpers (not served): packed offsets and density values.
package app.geometry

class DensityValue(@JvmField val density: Float, @JvmField val fontScale: Float)

object OffsetUtil {
    /** Whether two packed offsets are the same value. */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}
