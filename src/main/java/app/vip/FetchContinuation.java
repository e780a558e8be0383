/*
 * Holds the suspended state of VIPStateRepository.getRecommendation: the saved request, a Triple,
 * the resume label and the result delivered on resumption.
 */
package app.vip;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VIPRecommendationRequest L$0;
    public kotlin.Triple L$1;
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public FetchContinuation(VIPStateRepository vIPStateRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming before getRecommendation is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRecommendation(null, this);
    }
}
