/*
 * Resumes ToolsApi.updateToolInfo. It keeps the delivered result, sets the top bit of resultLabel,
 * and calls updateToolInfo again with null for both other arguments and itself as the
 * continuation.
 */
package app.tools;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final ToolsApi owner;

    public SecondStepContinuation(ToolsApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return owner.updateToolInfo(null, null, this);
    }
}
