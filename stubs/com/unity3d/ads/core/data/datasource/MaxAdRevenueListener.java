// Stand-in for a Unity Ads SDK internal (not served), under the binary name the code calls: only the members called.
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears the ad revenue of a mediated ad and hands it to the SDK's sink. */
public class MaxAdRevenueListener {
    public final Function1<Bundle, ?> sink;

    public MaxAdRevenueListener(Function1<Bundle, ?> sink) {
        this.sink = sink;
    }

    public static Unit forwardRevenue(MaxAdRevenueListener listener, Bundle revenue) {
        if (listener.sink != null) {
            listener.sink.invoke(revenue);
        }
        return Unit.INSTANCE;
    }
}
