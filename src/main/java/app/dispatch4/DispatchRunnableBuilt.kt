package app.dispatch4

import app.prewarm.PrewarmState
import scheduler.SchedulerExecutor
import executor.ExecutorQueue

// Runs one of several small tasks on the given target, chosen by kind.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // The kind decides the cast, so a target of the wrong type throws ClassCastException.
        // Kinds other than 10 and 27 (built nowhere) stand aside in DispatchRunnableRoles.
        when (kind) {
            10 -> {
                val prewarmState: PrewarmState = (target as PrewarmState)
                val queue: SchedulerExecutor = (prewarmState.executor as SchedulerExecutor)
                // The prewarm state is wrapped as kind 29 and queued, so that work runs on the
                // executor rather than here.
                val showAds: AdResultHolder = AdResultHolder(prewarmState, 29)
                (queue as ExecutorQueue).enqueue(showAds)
            }
            27 -> {
                val deviceInfoCache = (target as androidx.appcompat.app.c0).b as io.bidmachine.media3.exoplayer.d2_2
                // Nothing is recomputed while e is null.
                if (deviceInfoCache.e != null) {
                    val backgroundState2 = deviceInfoCache.c
                    backgroundState2.setStateInBackground(deviceInfoCache.a((backgroundState2.get() as io.bidmachine.media3.exoplayer.c2_2).a))
                }
            }
        }
    }
}
