package app.monitor5;

import java.util.HashSet;
import java.util.Set;

import app.core.TaggedWrapper;
import screen.ScreenInfo;

/**
 * What GlobalLayoutMonitor needs: the simple names of activities it leaves alone, the big-bitmap
 * matcher each layout listener checks drawables with (a TaggedWrapper of kind 27: its second holds
 * the drawable mappers, its third the history of reported records) and the screen the reports
 * describe.
 */
public final class LayoutConfig {
    public final Set<String> excludedClasses = new HashSet<>();
    public final TaggedWrapper matcher;
    public final ScreenInfo handler;

    public LayoutConfig(TaggedWrapper matcher, ScreenInfo handler) {
        this.matcher = matcher;
        this.handler = handler;
    }
}
