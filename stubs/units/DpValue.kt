// Stand-in for Jetpack Compose UI unit (androidx.compose.ui:ui-unit): a Dp boxed as an object, as
// compiled Compose code passes a nullable Dp, under the readable name the program's composables use.
package units

import androidx.compose.ui.unit.Dp

data class DpValue(val value: Float) {
    /** The Dp it boxes. */
    fun toDp(): Dp = Dp(value)
}
