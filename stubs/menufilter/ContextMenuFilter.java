// Stand-in for Jetpack Compose foundation's TextContextMenuData (not served; menufilter.ContextMenuFilter
// in the context-menu code): the entries a text context menu shows, in order. It is the program's
// menu model (app.menu.model.MenuModel), so the floating toolbar (app.menu.MenuPopulator) shows it.
package menufilter;

import java.util.List;

public final class ContextMenuFilter extends app.menu.model.MenuModel {
    public ContextMenuFilter(List<?> components) {
        super((List<Object>) components);
    }
}
