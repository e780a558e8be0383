package app.tools;

import coroutines.ContinuationBase;

public final class FirstStepContinuation extends ContinuationBase {
    public Object result;
    public int resultLabel;
    public final ToolsApi owner;

    public FirstStepContinuation(ToolsApi owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultLabel, then re-enters fetchToolList with this object holding
        // the resumed result.
        this.resultLabel |= Integer.MIN_VALUE;
        return owner.fetchToolList(this);
    }
}
