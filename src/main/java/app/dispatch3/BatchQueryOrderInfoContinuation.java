package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class BatchQueryOrderInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ASDKManager manager;

    public BatchQueryOrderInfoContinuation(ASDKManager aSDKManager, Continuation continuation2) {
        super(continuation2);
        this.manager = aSDKManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The single argument is null and this object carries the
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.manager.batchQueryOrderInfo(null, this);
    }
}
