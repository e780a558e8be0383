/*
 * Sets up and starts a SoInstaller on the first call to init, using the loader held in
 * SharedHolder2.instance and the application context. The installer is created or reused under the
 * loader's lock. Its mode, retry count and enabled flag are set only while it has not started, and
 * only library paths whose files exist are queued before start is called.
 */
package app.monitor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class NativeLibLoader {

    public static boolean enabled = false;

    public static final ArrayList<String> pendingFilePaths = new ArrayList<>();
    public static boolean initialized = false;

    public volatile SoInstaller installer;
    public volatile boolean created;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean loaded;

    public final ListenerSet listeners = new ListenerSet();

    public static void init() {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a later call returns at once even if this one
        // throws.
        initialized = true;
        NativeLibLoader loader = SharedHolder2.instance;
        Context context = AppUtils.getApplicationContext();
        SoInstaller installer;
        synchronized (loader) {
            if (loader.installer != null) {
                installer = loader.installer;
            } else {
                loader.installer = new SoInstaller(context, loader);
                loader.created = true;
                installer = loader.installer;
            }
        }
        boolean started = installer.started;
        if (!started) {
            installer.mode = 2;
        }
        if (!started) {
            installer.retryCount = 3;
            installer.lastAttemptTime = 0L;
        }
        // Hand over only the library files that exist on disk
        ArrayList<String> paths = pendingFilePaths;
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                // started is read again for each path, so once the installer reports started no
                // further paths are queued.
                if (new File(path).exists() && !installer.started) {
                    installer.pendingPaths.add(path);
                }
            }
        }
        if (!installer.started) {
            installer.enabledFlag = false;
        }
        installer.start();
    }

    public static boolean is64BitAbi() {
        // Compares the primary ABI, ignoring case, against three 64-bit names.
        String abi = Build.CPU_ABI;
        return "arm64-v8a".equalsIgnoreCase(abi)
                || "x86_64".equalsIgnoreCase(abi)
                || "mips64".equalsIgnoreCase(abi);
    }
}
