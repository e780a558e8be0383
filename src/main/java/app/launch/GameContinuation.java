package app.launch;

import coroutines.ContinuationBase;

public final class GameContinuation
extends ContinuationBase {
    public Object result;
    public int label;
    public final MiniGameViewModel owner;

    public GameContinuation(MiniGameViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit and keeps the lower bits of label; the first argument is null on
        // resume.
        return owner.refreshAllData(null, this);
    }
}
