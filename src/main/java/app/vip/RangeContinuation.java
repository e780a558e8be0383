/*
 * Holds the suspended state of VIPStateRepository.awaitSettledSession: one saved int, two saved
 * longs, the resume label and the result delivered on resumption.
 */
package app.vip;

public final class RangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public long J$0;
    public long J$1;
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public RangeContinuation(VIPStateRepository vIPStateRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming before awaitSettledSession is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSettledSession(0L, this);
    }
}
