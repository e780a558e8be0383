package app.booster3;

import dc0.c_2;

/**
 * Resumes resolveGameUniqueId on owner and keeps the resumed state in result, label and key.
 */
public final class HomeLoadContinuation extends c_2 {
    public Object result;
    public int label;
    public String key;
    public final MiniGameApi owner;

    public HomeLoadContinuation(MiniGameApi owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, leaving the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.resolveGameUniqueId(null, this);
    }
}
