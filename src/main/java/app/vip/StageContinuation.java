/*
 * Holds the suspended state of VIPStateRepository.refreshForAccount: the saved observation,
 * request and membership result, the resume label and the delivered result.
 */
package app.vip;

public final class StageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EntitlementObservation L$0;
    public EntitlementRequest L$1;
    public MembershipResult L$2;
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public StageContinuation(VIPStateRepository vIPStateRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming before refreshForAccount is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshForAccount(null, null, null, null, this);
    }
}
