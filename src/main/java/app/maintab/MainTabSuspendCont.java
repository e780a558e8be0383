/*
 * Suspension state for ObsaTorFlowCollector.showRecoverPrompt. It keeps an ItemSource in job
 * across the suspension, and on resume it re-enters showRecoverPrompt with a null first argument
 * and itself as the continuation.
 */
package app.maintab;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.vip.ItemSource;

public final class MainTabSuspendCont extends ContinuationImpl {
    public ItemSource job;
    public int mLabel;
    public Object mResult;
    public final ObsaTorFlowCollector owner;

    public MainTabSuspendCont(ObsaTorFlowCollector self, Continuation completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.mResult = result;
        // Marks the continuation as resumed
        this.mLabel |= Integer.MIN_VALUE;
        return this.owner.showRecoverPrompt(null, this);
    }
}
