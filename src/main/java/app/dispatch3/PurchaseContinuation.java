package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import app.coroutine.base.ContinuationBase;

import app.coroutine.Continuation2;

import java.io.Serializable;

public final class PurchaseContinuation extends ContinuationBase {
    public ASDKManager asdkManager;
    public Object result;
    public Object purchase;
    public Serializable listener;
    public Object orderId;
    public Object productId;
    public Object appId;
    public Object userId;
    public Object result2;
    public int label;
    public final ASDKManager manager;

    public PurchaseContinuation(ASDKManager aSDKManager, Continuation2 continuation2) {
        this.manager = aSDKManager;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Same resume scheme as the other continuations: the sign bit is set, nulls go in for the
        // seven arguments, and this object is passed last.
        this.label |= Integer.MIN_VALUE;
        return this.manager.doPurchase(null, null, null, null, null, null, null, this);
    }
}
