/*
 * Holds the suspended state of VIPStateRepository.awaitSettledSessionWithCap, with one saved int
 * and one saved long, for the repository that owns the call.
 */
package app.vip;

public final class BackoffContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public long J$0;
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public BackoffContinuation(VIPStateRepository vIPStateRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming when it re-enters the repository
        // method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSettledSessionWithCap(this);
    }
}
