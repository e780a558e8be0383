/*
 * Holds the suspended state of VipPaymentTrace.reconcileOrder: a saved order string, the
 * ReconciliationSession, a map, the resume label and the delivered result.
 */
package app.vip;

import java.util.Map;

public final class CacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public ReconciliationSession L$1;
    public Map L$2;
    public int label;
    public final VipPaymentTrace owner;
    public Object result;

    public CacheContinuation(VipPaymentTrace vipPaymentTrace, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vipPaymentTrace;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resuming before reconcileOrder is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reconcileOrder(null, null, 0, this);
    }
}
