/*
 * Holds the resume state for a suspended BaseRecord.execute call, with slots for an intermediate
 * result and a FlowSource. On resumption it saves the delivered value, flags state and re-enters
 * execute.
 */
package ve;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import op.FlowSource;

public final class SessionContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public FlowSource flow;
    public Object input;
    public final BaseRecord owner;

    public SessionContinuation(BaseRecord appBaseRecord, Continuation continuation) {
        super(continuation);
        owner = appBaseRecord;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // The sign bit marks this continuation as being resumed.
        state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
