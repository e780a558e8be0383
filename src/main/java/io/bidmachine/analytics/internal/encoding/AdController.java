package io.bidmachine.analytics.internal.encoding;

import kotlin.text.Charsets;

public abstract class AdController {

    /**
     * Returns the tracker's toString() form as bytes, using the charset given by Charsets.UTF_8, so the
     * output depends on whatever toString() produces.
     */
    public static final byte[] toBytes(AnalyticsTracker analyticsTracker) {
        return analyticsTracker.toString().getBytes(Charsets.UTF_8);
    }
}
