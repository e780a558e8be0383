package app.coroutine3;

import androidx.appcompat.app.a_2;

import app.coroutine.Continuation2;
import app.coroutine.impl.SimpleContinuation;

/**
 * Resumes by passing the incoming result to a_2.q, then returns that same object unchanged.
 */
public final class SuspendWrapper extends SimpleContinuation {

    public SuspendWrapper(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.q(obj);
        return obj;
    }
}
