// Stand-in for Jetpack Compose foundation's TextContextMenuComponent (not served; menufilter.Filter in
// the context-menu code): one entry of a text context menu. The program's menu entries
// (app.menu.model) are such components.
package menufilter;

public interface Filter {
}
