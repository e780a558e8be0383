package app.maintab;

import app.bootstrap.CloseHelper;

import java.util.ArrayList;

public abstract class MainTabList {
    /**
     * Built with both optional tabs off, so it holds BOOST, GAMES, ME.
     */
    public static final ArrayList defaultTabs = buildTabs(false, false);

    /**
     * The order is fixed: BOOST, GAMES, then MINIGAMES and TOOLS when enabled, and ME always last.
     */
    public static final ArrayList buildTabs(boolean hasTools, boolean miniGameEnabled) {
        ArrayList tabs = CloseHelper.listOf(new FragmentType[]{FragmentType.BOOST, FragmentType.GAMES});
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
