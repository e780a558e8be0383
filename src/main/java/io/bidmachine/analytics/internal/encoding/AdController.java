package io.bidmachine.analytics.internal.encoding;

import ef0.a_2;

public abstract class AdController {

    /**
     * Returns the tracker's toString() form as bytes, using the charset given by a_2.a, so the
     * output depends on whatever toString() produces.
     */
    public static final byte[] toBytes(AnalyticsTracker analyticsTracker) {
        return analyticsTracker.toString().getBytes(a_2.a);
    }
}
