package app.coroutine3;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes by passing the incoming result to throwOnFailure, then returns that same object unchanged.
 */
public final class SuspendWrapper extends ContinuationImpl {

    public SuspendWrapper(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
