/*
 * Holds the suspended state of VipDailyPromptCoordinator.recheckGiftAfterSettle: the saved
 * activity, the resume label and the result passed in when the call resumes.
 */
package app.vip;

import androidx.activity.ComponentActivity;

import app.log.VerificationLogger;

public final class ActivityTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ComponentActivity L$0;
    public int label;
    public Object result;

    public ActivityTokenContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resuming, so the static call picks up its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        VerificationLogger logger = VipDailyPromptCoordinator.logger;
        return VipDailyPromptCoordinator.recheckGiftAfterSettle(null, this);
    }
}
