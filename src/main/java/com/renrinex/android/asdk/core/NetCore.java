package com.renrinex.android.asdk.core;

import android.content.Context;

public final class NetCore {
    /**
     * Single shared instance; all methods are native and live in the loaded library.
     */
    public static final NetCore INSTANCE = new NetCore();

    static {
        // The library must load before any native call. If loading fails, class initialization
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("asdkcore");
    }

    public final native String getGZipRequestString(byte[] payload, byte[] key);

    public final native String getGZipResponseString(String response, String key);

    public final native String getInitGZipRequestString(byte[] payload, byte[] key);

    public final native String getInitGZipResponseString(String response, String key);

    public final native String initContext(Context context, String config, String extra);

    public final native byte[] sign(byte[] data, String key);
}
