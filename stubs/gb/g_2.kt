// Stand-in for Jetpack Compose UI units: TextUnit's sp as the packed long that minified code passes,
// under the minified name gb.g_2; it hands on to textunits.TextUnits (the same packing).
package gb

import textunits.TextUnits

object g_2 {
    /** value.sp, packed. */
    @JvmStatic
    fun k(value: Int): Long = TextUnits.sp(value)
}
