/*
 * Schedules one of two static operations on a DeferredBatchExecutor: kind 0 runs c and any other
 * kind runs d.
 */
package app.metrics.buffering;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class DeferredFlushTask implements Runnable {
    public final int kind;
    public final DeferredBatchExecutor executor;

    public DeferredFlushTask(DeferredBatchExecutor deferredBatchExecutor, int i) {
        this.kind = i;
        this.executor = deferredBatchExecutor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DeferredBatchExecutor.c(this.executor);
                return;
            default:
                DeferredBatchExecutor.d(this.executor);
                return;
        }
    }
}
