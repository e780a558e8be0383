// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a player analytics collector: o() takes the event time now, k() keeps an
// event under its code.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zv1 {
    public final List<Object[]> events = new ArrayList<>();

    public vv1 o() {
        return new vv1(android.os.SystemClock.elapsedRealtime());
    }

    public void k(vv1 time, int code, Object event) {
        events.add(new Object[] {time, code, event});
    }

    public final android.util.SparseArray<Object> e = new android.util.SparseArray<>();
}
