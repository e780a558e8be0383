// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; player listeners: i() queues an event for them, j() flushes the queue.
// No listener is registered here, so flushing drops the events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class wh0 {
    public final List<Object[]> queued = new ArrayList<>();

    public void i(int code, Object event) {
        queued.add(new Object[] {code, event});
    }

    public void j() {
        queued.clear();
    }
}
