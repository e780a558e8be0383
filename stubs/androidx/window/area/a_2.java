// Stand-in for Jetpack WindowManager's WindowAreaController (androidx.window:window, Google's
// repository only, not reachable here) under the minified name the app calls: only its log tag.
// Its two forms below carry no rear-display sessions: this host has no window areas.
package androidx.window.area;

public abstract class a_2 {
    public static final String a = "WindowAreaController";
}
