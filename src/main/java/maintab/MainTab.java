/*
 * Lists the main tabs, each fixed at creation with a normal and a selected animation supplier, an
 * icon pair and an animation file name. The order of declaration sets each constant's ordinal and
 * the order that values() returns.
 */
package maintab;

import com.obsator.R;

import actions.ConfigTask;

import kotlin.jvm.functions.Function0;

public enum MainTab {
    /**
     * Each tab takes two consecutive ConfigTask numbers, the first for the normal animation and
     * the second for the selected one, running from 5 and 6 here up to 11 and 12 for TOOLS.
     */
    BOOST(
            new ConfigTask(5),
            new ConfigTask(6),
            new IconPair(R.drawable.icon_booster_nor, R.drawable.icon_booster_sel),
            "tab_boost.json"
    ),
    GAMES(
            new ConfigTask(7),
            new ConfigTask(8),
            new IconPair(R.drawable.icon_game_nor_24, R.drawable.icon_game_sel_24),
            "tab_games.json"
    ),
    ME(
            new ConfigTask(9),
            new ConfigTask(10),
            new IconPair(R.drawable.icon_me_nor_24, R.drawable.icon_me_sel_24),
            "tab_me.json"
    ),
    TOOLS(
            new ConfigTask(11),
            new ConfigTask(12),
            new IconPair(R.drawable.icon_tools_nor, R.drawable.icon_tools_sel),
            "tab_tools.json"
    );

    public final Function0 normalAnimation;
    public final Function0 selectedAnimation;
    public final IconPair icons;
    public final String animationFile;

    MainTab(Function0 normalAnimation, Function0 selectedAnimation,
            IconPair icons, String animationFile) {
        this.normalAnimation = normalAnimation;
        this.selectedAnimation = selectedAnimation;
        this.icons = icons;
        this.animationFile = animationFile;
    }
}
