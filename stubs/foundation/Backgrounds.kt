// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation): Modifier.background
// and Modifier.clickable under the readable names and Java-callable forms (a color as its packed Long,
// the default-argument mask) that the program's composables call.
package foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    /** Modifier.background(color, shape); [color] is a Color's packed value. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}

object Clickables {
    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick); a set bit of [defaults] takes that
     * argument's default: 1 enabled (true), 2 onClickLabel (null).
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        ) { onClick() }
}
