package app.dispatch3;

import com.renrinex.android.asdk.base.PublicPurchaseListener;
import com.renrinex.android.asdk.base.Purchase;
import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateOrderContinuation extends ContinuationImpl {
    public ASDKManager asdkManager;
    public Purchase purchase;
    public Object orderInfo;
    public PublicPurchaseListener listener;
    public String orderId;
    public String appId;
    public int savedFlag;
    public int savedCount;
    public int savedIndex;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public CreateOrderContinuation(ASDKManager aSDKManager, Continuation continuation2) {
        super(continuation2);
        this.manager = aSDKManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume. doCreateOrder gets nulls and false as its arguments, while
        // savedFlag, savedCount and savedIndex hold the ints kept between steps.
        return this.manager.doCreateOrder(null, null, null, false, this);
    }
}
