/*
 * Holds the suspended state of TrialGiftStore.awaitUsableGift: the saved activity, a saved long,
 * the resume label and the result passed in when the call resumes.
 */
package app.vip;

import androidx.activity.ComponentActivity;

public final class ActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ComponentActivity L$0;
    public long J$0;
    public int label;
    public final TrialGiftStore owner;
    public Object result;

    public ActivityContinuation(TrialGiftStore trialGiftStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = trialGiftStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming before it is handed back to
        // awaitUsableGift.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitUsableGift(null, 0L, this);
    }
}
