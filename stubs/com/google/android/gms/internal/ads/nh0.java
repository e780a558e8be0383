// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an analytics event of one value at a time.
package com.google.android.gms.internal.ads;

public class nh0 {
    public final vv1 time;
    public final Object value;
    public final long delay;

    public nh0(vv1 time, Object value, long delay) {
        this.time = time;
        this.value = value;
        this.delay = delay;
    }
}
