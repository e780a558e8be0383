package app.coroutine3;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Like SuspendWrapper but built with an explicit CoroutineContext; invokeSuspend returns its argument
 * after throwOnFailure.
 */
public final class SuspendCall extends ContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCall(CoroutineContext context, Continuation completion) {
        super(completion, context);
    }
}
