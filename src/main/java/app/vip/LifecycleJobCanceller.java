/*
 * Cancels a coroutine Job when the observed lifecycle reaches ON_PAUSE or ON_DESTROY; kind 0
 * cancels silently, and any other kind first logs the reason through VipDailyPromptCoordinator's
 * logger.
 */
package app.vip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.log.VerificationLogger;
import kotlinx.coroutines.Job;

public final class LifecycleJobCanceller implements LifecycleEventObserver {
    public final int kind;
    public final Job job;

    public LifecycleJobCanceller(Job job, int i) {
        this.kind = i;
        this.job = job;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // Other events such as ON_STOP leave the job running; the observer stays
                // registered, so a later pause cancels again, which has no effect on a job already
                // cancelled.
                if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    this.job.cancel(null);
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    VerificationLogger verificationLogger = VipDailyPromptCoordinator.logger;
                    // Logs at level 3 with the event name, e.g. "check cancel
                    // reason=host_ON_PAUSE".
                    verificationLogger.log(3, "check cancel reason=host_" + event);
                    this.job.cancel(null);
                }
                return;
        }
    }
}
