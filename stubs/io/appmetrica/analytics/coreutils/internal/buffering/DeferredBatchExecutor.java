// Stand-in: the AppMetrica analytics SDK's deferred batch executor (not served by Maven Central).
// The analytics service is not rebuilt (see io.appmetrica.analytics.AppMetrica): c and d are the
// two deferred steps that app.metrics.buffering.DeferredFlushTask runs; this stand-in batches
// nothing, so neither has work to do.
package io.appmetrica.analytics.coreutils.internal.buffering;

public class DeferredBatchExecutor {

    public static void c(DeferredBatchExecutor executor) {
    }

    public static void d(DeferredBatchExecutor executor) {
    }
}
