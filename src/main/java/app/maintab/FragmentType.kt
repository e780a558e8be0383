package app.maintab

import app.core.AppContext
import com.obsator.R

/**
 * The pages of the main screen. The order is fixed: callers branch on ordinal (0 BOOST, 1 GAMES,
 * 2 ME, 3 TOOLS, 4 MINIGAMES) and the pager uses it as item id.
 *
 * titleProvider gives the label; its argument is true for the toolbar title, false for the tab.
 * The lookups are those of ValueMapper kinds 0..3 and ActionLambda's else branch (merged lambda
 * classes that also hold Compose converters, so they are not called from here).
 * drawable names the tab's Lottie asset, null for none.
 */
enum class FragmentType(
    val titleProvider: (Boolean) -> String,
    val icons: IconPair,
    val drawable: String?,
) {
    BOOST({ AppContext.getString2(R.string.booster) }, IconPair(R.drawable.icon_booster_nor, R.drawable.icon_booster_sel), "tab_boost.json"),
    GAMES({ AppContext.getString2(R.string.games) }, IconPair(R.drawable.icon_game_nor_24, R.drawable.icon_game_sel_24), "tab_games.json"),
    ME({ AppContext.getString2(R.string.me_title) }, IconPair(R.drawable.icon_me_nor_24, R.drawable.icon_me_sel_24), "tab_me.json"),
    TOOLS({ AppContext.getString2(R.string.tools) }, IconPair(R.drawable.icon_tools_nor, R.drawable.icon_tools_sel), "tab_tools.json"),
    MINIGAMES({ AppContext.getString2(if (it) R.string.mini_title else R.string.mini_tab) }, IconPair(R.drawable.icon_minigame_nor, R.drawable.icon_minigame_sel), null),
}
