/*
 * Holds the suspended state of the static BoostAdmission.checkAdmission: a saved string, a
 * Function0, an AdmissionCallback, a long, the label and the result.
 */
package app.vip;

public final class FactoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public kotlin.jvm.functions.Function0 L$1;
    public AdmissionCallback L$2;
    public long J$0;
    public int label;
    public Object result;

    public FactoryContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resuming before the call is re-entered.
        this.label |= Integer.MIN_VALUE;
        return BoostAdmission.checkAdmission(null, null, null, this);
    }
}
