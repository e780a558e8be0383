// Stand-in for androidx.window.extensions.area.WindowAreaComponent: the rear-display/dual-screen
// component of the device-shipped Jetpack WindowManager extensions (not served by a registry).
// The app only holds it to decide which window area controller to use; it calls no member.
package androidx.window.extensions.area;

public interface WindowAreaComponent {
}
