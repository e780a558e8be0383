/*
 * Resumes ToolsApi.fetchToolList. It keeps the delivered result, sets the top bit of resultLabel
 * while keeping its lower bits, and calls fetchToolList again with itself as the continuation.
 */
package app.tools;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final ToolsApi owner;

    public FirstStepContinuation(ToolsApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return owner.fetchToolList(this);
    }
}
