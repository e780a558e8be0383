package app.monitor;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads the native libraries whose files NativeLibLoader.init hands it in pendingPaths, once
 * started: each file is loaded with System.load, tried up to retryCount times; the loader counts
 * as loaded once one library is in. mode and enabledFlag are kept as the loader sets them.
 */
public final class SoInstaller {
    public final Context context;
    public final NativeLibLoader loader;
    public volatile boolean started;
    public int mode;
    public int retryCount = 1;
    public long lastAttemptTime;
    public boolean enabledFlag = true;
    public final ArrayList<String> pendingPaths = new ArrayList<>();

    public SoInstaller(Context context, NativeLibLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (String path : pendingPaths) {
            for (int attempt = 0; attempt < Math.max(1, retryCount); attempt++) {
                lastAttemptTime = System.currentTimeMillis();
                try {
                    System.load(path);
                    loader.loaded = true;
                    break;
                } catch (Throwable e) {
                    jq.Log2.log("load so fail: " + path + ", " + e);
                }
            }
        }
    }
}
