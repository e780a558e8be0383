/*
 * Holds the suspended state of TrialGiftStore.awaitSettled: one saved long, the resume label and
 * the result passed in on resumption.
 */
package app.vip;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public int label;
    public final TrialGiftStore owner;
    public Object result;

    public DelayContinuation(TrialGiftStore trialGiftStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = trialGiftStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resuming before awaitSettled is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSettled(0L, this);
    }
}
