/*
 * Asks the window extensions provider for the vendor API level. It returns 0 when the extensions
 * class is missing, when the implementation throws NullPointerException, or when it throws
 * UnsupportedOperationException. A debug log for each of these cases is written only when
 * WindowLogConfig.mode is LOG.
 */
package app.window;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

import vo.Reflection;

public abstract class WindowVersion {
    public static final String TAG = Reflection.a(WindowVersion.class).getSimpleName();

    public static int getVendorApiLevel() {
        int version;
        LogLevel2 mode = WindowLogConfig.mode;
        LogLevel2 logLevel2 = LogLevel2.LOG;
        String str = TAG;
        try {
            version = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError unused) {
            if (mode == logLevel2) {
                Log.d(str, "Embedding extension version not found");
            }
            version = 0;
        } catch (NullPointerException unused2) {
            if (mode == logLevel2) {
                Log.d(str, "Error with Extension implementation");
            }
            version = 0;
        } catch (UnsupportedOperationException unused3) {
            if (mode == logLevel2) {
                Log.d(str, "Stub Extension");
            }
            version = 0;
        }
        return version;
    }
}
