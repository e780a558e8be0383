/*
 * Holds the suspended state of MemberApi.fetchMembership: only the resume label and the result
 * passed in on resumption.
 */
package app.vip;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MemberApi owner;
    public Object result;

    public LoadContinuation(MemberApi memberApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = memberApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMembership(0L, null, this);
    }
}
