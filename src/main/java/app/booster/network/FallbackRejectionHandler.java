/*
 * Reports a thread_pool_reject event when a pool refuses a task, then runs the task on the shared
 * fallback Handler instead of dropping it. The poolType given at construction only picks the pool
 * name written into booster_msg: 0 single, 1 fixed, any other value cached.
 */
package app.booster.network;

import app.booster3.BoosterReporter;



import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class FallbackRejectionHandler implements RejectedExecutionHandler {
    public final int poolType;
    public FallbackRejectionHandler(int i) {
        this.poolType = i;

    }

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Map params;
        String type = null;
        switch (poolType) {
            case 0:
                params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", "singleThreadPool reject task"));
                type = "huhubooster.thread_pool_reject";
                BoosterReporter.INSTANCE.track(type, params);
                // Tasks refused by a shut-down pool are not rerouted. Otherwise the task is posted
                // to the HandlerThread's looper, where it runs in turn with other fallback tasks.
                if (!threadPoolExecutor.isShutdown()) {
                    BoosterExecutors.handler.post(runnable);
                }
                return;
            case 1:
                params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", "fixedThreadPool reject task"));
                type = "huhubooster.thread_pool_reject";
                BoosterReporter.INSTANCE.track(type, params);
                if (!threadPoolExecutor.isShutdown()) {
                    BoosterExecutors.handler.post(runnable);
                }
                return;
        }
        // Any poolType other than 0 or 1, including the 2 the cached pool uses, ends up here.
        params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", "cachedThreadPool reject task"));
        type = "huhubooster.thread_pool_reject";
        BoosterReporter.INSTANCE.track(type, params);
        if (!threadPoolExecutor.isShutdown()) {
            BoosterExecutors.handler.post(runnable);
        }
    }
}
