// Stand-in for androidx.window.extensions.WindowExtensions: the Jetpack WindowManager extensions
// that a device's system image ships (not served by a registry). Only the member the app calls.
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
