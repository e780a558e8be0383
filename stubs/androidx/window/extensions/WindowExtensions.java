// Stand-in for androidx.window.extensions.WindowExtensions: the Jetpack WindowManager extensions
// that a device's system image ships (not served by a registry). Only the members the app calls.
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();

    androidx.window.extensions.area.WindowAreaComponent getWindowAreaComponent();
}
