/*
 * Builds the ordered list of bottom tabs from two feature flags. BOOST and GAMES always lead and
 * ME always ends the list, with the optional tabs between them.
 */
package app.maintab;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class MainTabList {
    /**
     * With both flags off this is BOOST, GAMES, ME.
     */
    public static final ArrayList<FragmentType> defaultTabs = buildTabs(false, false);

    /**
     * Optional tabs go in as MINIGAMES then TOOLS, so with both flags true the list has five
     * entries: BOOST, GAMES, MINIGAMES, TOOLS, ME.
     */
    public static final ArrayList<FragmentType> buildTabs(boolean hasTools, boolean miniGameEnabled) {
        ArrayList<FragmentType> tabs = CollectionsKt.arrayListOf(FragmentType.BOOST, FragmentType.GAMES);
        if (miniGameEnabled) {
            tabs.add(FragmentType.MINIGAMES);
        }
        if (hasTools) {
            tabs.add(FragmentType.TOOLS);
        }
        tabs.add(FragmentType.ME);
        return tabs;
    }
}
