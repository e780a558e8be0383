/*
 * Resume state for refreshAllData: invokeSuspend keeps the delivered value in result, sets label's
 * sign bit and calls owner.refreshAllData with null and this continuation.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GameContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final MiniGameViewModel owner;

    public GameContinuation(MiniGameViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshAllData(null, this);
    }
}
