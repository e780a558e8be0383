// Stand-in for Jetpack WindowManager's EmptyWindowAreaControllerImpl (androidx.window:window, not
// reachable here): the controller used when the device offers no window areas.
package androidx.window.area;

public final class EmptyWindowAreaControllerImpl extends a_2 {
}
