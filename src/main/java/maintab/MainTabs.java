package maintab;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Order in each list is the tab order; TOOLS sits third in allTabs, so indexes after it shift.
 */
public abstract class MainTabs {
    // Tab list without the tools tab
    public static final List<MainTab> defaultTabs = CollectionsKt.listOf(new MainTab[]{
            MainTab.BOOST,
            MainTab.GAMES,
            MainTab.ME
    });

    // Tab list including the tools tab
    public static final List<MainTab> allTabs = CollectionsKt.listOf(new MainTab[]{
            MainTab.BOOST,
            MainTab.GAMES,
            MainTab.TOOLS,
            MainTab.ME
    });
}
