package com.dallevex.mtp.dynamicconfig;

import android.os.Handler;
import android.os.Looper;

/**
 * Dynamic configuration pulled from the config center; its work runs on handler.
 */
public class DynamicConfig {
    /** Version of the config last applied; 0 before any. */
    public static int version;

    public final Handler handler;

    /** A null looper runs the work on the main thread. */
    public DynamicConfig(Looper looper) {
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
