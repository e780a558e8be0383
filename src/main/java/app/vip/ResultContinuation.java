/*
 * Holds the suspended state of VIPStateRepository.awaitPendingRefresh: only the resume label and
 * the result passed in on resumption.
 */
package app.vip;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public ResultContinuation(VIPStateRepository vIPStateRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPendingRefresh(this);
    }
}
