/*
 * Continuation for MiniGameApi.queryCommercialType that keeps the resumed result, a label and a
 * key between calls. On resume it sets the sign bit of label and re-enters queryCommercialType
 * with a null first argument and itself.
 */
package app.booster3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public final MiniGameApi owner;

    public HomeFetchContinuation(MiniGameApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.queryCommercialType(null, this);
    }
}
