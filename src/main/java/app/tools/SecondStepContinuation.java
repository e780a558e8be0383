package app.tools;

import coroutines.ContinuationBase;

public final class SecondStepContinuation extends ContinuationBase {
    public Object result;
    public int resultLabel;
    public final ToolsApi owner;

    public SecondStepContinuation(ToolsApi owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        // Re-enters updateToolInfo with null for both leading arguments. Only this object carries
        // the resumed result and flagged label.
        return owner.updateToolInfo(null, null, this);
    }
}
