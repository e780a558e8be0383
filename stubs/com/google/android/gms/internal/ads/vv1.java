// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an analytics event time: when it was taken (ms since boot).
package com.google.android.gms.internal.ads;

public class vv1 {
    public final long realtimeMs;

    public vv1(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
