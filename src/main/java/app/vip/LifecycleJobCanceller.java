package app.vip;

import app.log.VerificationLogger;

/**
 * Cancels the job once its host pauses or is destroyed; kind 0 does this silently, and any other
 * kind logs the event first.
 */
public final class LifecycleJobCanceller implements androidx.lifecycle.x {
    public final int kind;
    public final hf0.a2_2 job;

    public LifecycleJobCanceller(hf0.a2_2 job, int i) {
        this.kind = i;
        this.job = job;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.z source, androidx.lifecycle.q event) {
        switch (this.kind) {
            case 0:
                if (event == androidx.lifecycle.q.ON_PAUSE || event == androidx.lifecycle.q.ON_DESTROY) {
                    this.job.cancel(null);
                }
                return;
            default:
                if (event == androidx.lifecycle.q.ON_PAUSE || event == androidx.lifecycle.q.ON_DESTROY) {
                    VerificationLogger verificationLogger = VipDailyPromptCoordinator.logger;
                    verificationLogger.log(3, "check cancel reason=host_" + event);
                    this.job.cancel(null);
                }
                return;
        }
    }
}
