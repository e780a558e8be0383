/*
 * Holds the resume state for a suspended SessionState.update call. On resumption it saves the
 * delivered value in input, sets the sign bit of state and re-enters update, passing null for both
 * leading arguments.
 */
package ve;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {
    public int state;
    public Object input;
    public final SessionState owner;

    public SessionLoadContinuation(SessionState sessionState, Continuation continuation) {
        super(continuation);
        owner = sessionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.update(null, null, this);
    }
}
