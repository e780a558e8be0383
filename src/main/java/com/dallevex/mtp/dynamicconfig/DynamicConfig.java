package com.dallevex.mtp.dynamicconfig;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dynamic configuration pulled from the config center; its work runs on handler.
 */
public class DynamicConfig {
    /** Version of the config last applied; 0 before any. */
    public static int version;

    public final Handler handler;

    /** Told of each applied config (NSUserInfoApi.updateDynamicConfig); MtpMarsTransporter.init adds the bridge. */
    public final CopyOnWriteArrayList<NSUserInfoApi> listeners = new CopyOnWriteArrayList<>();

    /** A null looper runs the work on the main thread. */
    public DynamicConfig(Looper looper) {
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Adds a listener once; adding it again changes nothing. */
    public void addListener(NSUserInfoApi listener) {
        listeners.addIfAbsent(listener);
    }
}
