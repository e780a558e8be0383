/*
 * Holds the suspended state of VipDailyPromptCoordinator.awaitFetchDuration: a saved
 * AtomicBoolean, two saved longs, the resume label and the result passed in.
 */
package app.vip;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.VerificationLogger;

public final class TimedFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AtomicBoolean L$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;

    public TimedFlagContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming before the static call is re-entered.
        this.label |= Integer.MIN_VALUE;
        VerificationLogger logger = VipDailyPromptCoordinator.logger;
        return VipDailyPromptCoordinator.awaitFetchDuration(0L, this);
    }
}
