// Stand-in for the MSA/OAID vendor id SDK (com.tencent.qmsp.sdk, not served by Maven Central). The
// real SDK asks the phone maker's id service for the OAID; no such service is present here, so
// every request answers "not supported": isEnable false and empty ids.
package com.tencent.qmsp.sdk.u;

import android.content.Context;

import com.tencent.qmsp.sdk.base.IVendorCallback;

public final class U {
    private static boolean initialized;

    private U() {
    }

    public static void init_o(Context context, boolean enable, boolean debug) {
        initialized = true;
    }

    /** Answers through the callback; before init_o the callback is not called. */
    public static void getOAID(IVendorCallback callback) {
        if (initialized && callback != null) {
            callback.onResult(false, "", "");
        }
    }

    public static String getOAIDSync(Context context) {
        return "";
    }
}
