package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import app.coroutine.base.ContinuationBase;

import app.coroutine.Continuation2;

public final class BatchQueryOrderInfoContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ASDKManager manager;

    public BatchQueryOrderInfoContinuation(ASDKManager aSDKManager, Continuation2 continuation2) {
        this.manager = aSDKManager;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The single argument is null and this object carries the
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.manager.batchQueryOrderInfo$asdkcore_publishRelease(null, this);
    }
}
