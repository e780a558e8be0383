package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

public final class PurchaseContinuation extends ContinuationImpl {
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

    public PurchaseContinuation(ASDKManager aSDKManager, Continuation continuation2) {
        super(continuation2);
        this.manager = aSDKManager;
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
