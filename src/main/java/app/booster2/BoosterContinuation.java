/*
 * Holds the state of a suspended GameBlackListManager.fetchBlackList call. On resumption it stores
 * the result, flags label and calls fetchBlackList again with itself, so that function can read
 * result and label to continue.
 */
package app.booster2;

import app.log.VerificationLogger;

public final class BoosterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public BoosterContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption before re-entering the suspend function
        this.label = this.label | Integer.MIN_VALUE;
        VerificationLogger log = GameBlackListManager.INSTANCE.getLog();
        return GameBlackListManager.INSTANCE.fetchBlackList(this);
    }
}
