// Stand-in for the Vungle ads SDK's analytics client: the SDK's own metric reporting, which the
// ad network runs for itself; here it records nothing.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    /** The SDK's queued metric flush on its executor (tasks.ExecutorTask kind 0). */
    public static void a(com.vungle.ads.internal.executor.j executor) {
    }

    public static void b(Sdk.SDKMetric.SDKMetricType metricType, long value, s logEntry, String metaData) {
    }
}
