// Stand-in name: Jetpack Compose UI's TextUnit (androidx.compose.ui.unit) in its packed form under
// the name units.TextUnits the tools page's composables call; hands on to textunits.TextUnits.
package units

object TextUnits {
    /** value.sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = textunits.TextUnits.sp(value)
}
