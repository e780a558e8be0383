// Stand-in for the onHide callback of Jetpack Compose foundation's text context menu toolbar handler
// (not served; selection.Placement in the context-menu code).
package selection;

public interface Placement extends kotlin.jvm.functions.Function0<Object> {
}
