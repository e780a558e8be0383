/*
 * Continuation for MiniGameApi.resolveGameUniqueId that keeps the resumed result, a label and a
 * key between calls. On resume it sets the sign bit of label and re-enters resolveGameUniqueId
 * with a null first argument and itself.
 */
package app.booster3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public final MiniGameApi owner;

    public HomeLoadContinuation(MiniGameApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveGameUniqueId(null, this);
    }
}
