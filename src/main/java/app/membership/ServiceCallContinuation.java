/*
 * Holds the suspended state of TimeGate.execute: the label, the gate, the callback, name and
 * attempt count saved across a suspension, and the last value it was resumed with.
 */
package app.membership;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import timing.TimeGate;

public final class ServiceCallContinuation extends coroutine.ContinuationBase {
    public int label;
    public final TimeGate gate;

    public Object result;

    public Function1 callback;
    public String name;
    public int attempt;

    public ServiceCallContinuation(TimeGate gate, Continuation completion) {
        super(completion);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Flags the continuation as resumed for the suspend state machine
        label |= Integer.MIN_VALUE;
        // Re-enters execute and passes this continuation, so the call can read the label and the
        // saved fields.
        return gate.execute(null, null, this);
    }
}
