// Stand-in for Jetpack Compose foundation's TextContextMenuSeparator (not served; menufilter.FilterKind.NONE
// in the context-menu code): the separator between groups of a text context menu, the program's
// app.menu.model.SeparatorEntry.
package menufilter;

public final class FilterKind {
    public static final Filter NONE = app.menu.model.SeparatorEntry.INSTANCE;

    private FilterKind() {
    }
}
