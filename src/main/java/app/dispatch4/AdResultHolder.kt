package app.dispatch4

import app.prewarm.PrewarmState
import telemetry.ActiveContextStore
import telemetry.WorkScheduler

// Runs one task on the given target, chosen by kind (DispatchRunnable kind 10 queues kind 29).
class AdResultHolder(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            29 -> {
                // The transport's start work: every context that still holds events gets its upload
                // scheduled again, as a first attempt.
                val state = target as PrewarmState
                val store = state.eventStore as ActiveContextStore
                val scheduler = state.scheduler as WorkScheduler
                for (context in store.loadActiveContexts()) {
                    scheduler.schedule(context, 1)
                }
            }
        }
    }
}
