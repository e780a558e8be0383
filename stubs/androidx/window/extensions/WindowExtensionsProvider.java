// Stand-in for androidx.window.extensions.WindowExtensionsProvider: the device-shipped Jetpack
// WindowManager extensions entry point (not served by a registry). This host has no vendor
// extensions, so it answers as such a device does: the extensions are unsupported.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Window extensions are not available on this device");
    }
}
