package app.coroutine3;

import app.coroutine.Continuation2;
import app.coroutine.RunContext;
import app.coroutine.impl.ContinuationBase;

import androidx.appcompat.app.a_2;

/**
 * Like SuspendWrapper but built with an explicit RunContext; invokeSuspend returns its argument
 * after a_2.q.
 */
public final class SuspendCall extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.q(obj);
        return obj;
    }

    public SuspendCall(RunContext context, Continuation2 completion) {
        super(context, completion);
    }
}
