/*
 * Resume state for MiniGameViewModel.getMiniGameHistory: invokeSuspend records the delivered
 * value, sets the sign bit of label and calls the static method with owner and this continuation.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final MiniGameViewModel owner;

    public SaveContinuation(MiniGameViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return MiniGameViewModel.getMiniGameHistory(this.owner, this);
    }
}
