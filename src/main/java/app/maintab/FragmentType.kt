package app.maintab

import app.continuation.ActionLambda
import com.obsator.R

/**
 * The pages of the main screen. The order is fixed: callers branch on ordinal (0 BOOST, 1 GAMES,
 * 2 ME, 3 TOOLS, 4 MINIGAMES) and the pager uses it as item id.
 *
 * titleProvider gives the label; its argument is true for the toolbar title, false for the tab.
 * drawable names the tab's Lottie asset, null for none.
 */
enum class FragmentType(
    val titleProvider: (Boolean) -> String,
    val icons: IconPair,
    val drawable: String?,
) {
    BOOST({ ActionLambda(-1)(it) as String }, IconPair(R.drawable.icon_booster_nor, R.drawable.icon_booster_sel), "tab_boost.json"),
    GAMES({ ValueMapper(0)(it) as String }, IconPair(R.drawable.icon_game_nor_24, R.drawable.icon_game_sel_24), "tab_games.json"),
    ME({ ValueMapper(1)(it) as String }, IconPair(R.drawable.icon_me_nor_24, R.drawable.icon_me_sel_24), "tab_me.json"),
    TOOLS({ ValueMapper(2)(it) as String }, IconPair(R.drawable.icon_tools_nor, R.drawable.icon_tools_sel), "tab_tools.json"),
    MINIGAMES({ ValueMapper(3)(it) as String }, IconPair(R.drawable.icon_minigame_nor, R.drawable.icon_minigame_sel), null),
}
