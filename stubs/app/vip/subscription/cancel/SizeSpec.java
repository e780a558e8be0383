// Stand-in for the onShow callback of Jetpack Compose foundation's text context menu toolbar handler
// (not served; app.vip.subscription.cancel.SizeSpec in the context-menu code): it gets the menu's
// data provider when the toolbar shows.
package app.vip.subscription.cancel;

public interface SizeSpec extends kotlin.jvm.functions.Function1<Object, Object> {
}
