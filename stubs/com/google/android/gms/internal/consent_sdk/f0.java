// Stand-in for the Google consent SDK internals under their minified names (not served): only the members the code calls; no consent form runs.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

/** The component's threads: a = the main thread's handler, b = its serial background executor. */
public final class f0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final e0 b = new e0();

    private f0() {
    }
}
