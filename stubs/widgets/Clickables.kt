// Stand-in name: Jetpack Compose foundation's Modifier.clickable under the name widgets.Clickables that
// the tools page's composables call; hands on to the stand-in's foundation.Clickables.
package widgets

import androidx.compose.ui.Modifier

object Clickables {
    /** Modifier.clickable; a set bit of [defaults] takes that argument's default (1 enabled, 2 label). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, defaults: Int): Modifier =
        foundation.Clickables.clickable(modifier, enabled, onClickLabel, onClick, defaults)
}
