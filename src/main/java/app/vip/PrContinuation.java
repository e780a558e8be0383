/*
 * Holds the suspended state of the static call pr_2.a for the given owner: only the resume label
 * and the result passed in when it resumes.
 */
package app.vip;

import com.google.android.gms.internal.ads.pr_2;

public final class PrContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final pr_2 owner;
    public Object result;

    public PrContinuation(pr_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return pr_2.a(this.owner, null, this);
    }
}
