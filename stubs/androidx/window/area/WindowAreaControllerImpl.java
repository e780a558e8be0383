// Stand-in for Jetpack WindowManager's WindowAreaControllerImpl (androidx.window:window, not
// reachable here): the controller used when the device has a window area component.
package androidx.window.area;

public final class WindowAreaControllerImpl extends a_2 {
}
