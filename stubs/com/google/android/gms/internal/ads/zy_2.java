// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the SDK's executors (h runs on the caller, f on a background thread).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class zy_2 {
    public static final Executor h = Runnable::run;
    public static final Executor f = Executors.newSingleThreadExecutor();
}
