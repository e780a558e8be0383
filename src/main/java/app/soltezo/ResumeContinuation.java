/*
 * Continuation frame for BoostGameBlackList.fetchBlackList: invokeSuspend saves the resumed
 * result, sets the sign bit of label, and calls fetchBlackList again with this frame so it
 * continues.
 */
package app.soltezo;

import app.log.Logger2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Logger2 g = BoostGameBlackList.log;
        return BoostGameBlackList.fetchBlackList(this);
    }
}
