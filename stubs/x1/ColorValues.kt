// Stand-in for Jetpack Compose UI's Color (androidx.compose.ui.graphics) in its packed form (a long:
// ARGB in the high 32 bits, 16 = Unspecified), under the name x1.ColorValues that app.grid.DialogHost
// calls; Compose is not served.
package x1

object ColorValues {
    /** CardDefaults.cardColors()'s container colour when none is given: Unspecified. */
    @JvmField val defaultContainer: Long = UNSPECIFIED

    /** CardDefaults.cardColors()'s disabled container colour when none is given: Unspecified. */
    @JvmField val defaultDisabledContainer: Long = UNSPECIFIED

    /** Color.copy(alpha = alpha): the colour with its alpha channel replaced (Unspecified stays so). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long {
        if (color == UNSPECIFIED) return color
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return (color and 0x00ffffff_00000000L) or (a shl 56)
    }
}

private const val UNSPECIFIED = 16L
