/*
 * Holds the suspended state of GooglePayChannel2.confirmWithRetry. Its fields keep the billing
 * client, purchase token, product id, callback, latest BillingResult, acknowledge params,
 * acknowledged flag and attempt count between suspensions. When the coroutine resumes,
 * invokeSuspend re-enters confirmWithRetry with this object.
 */
package app.billing3;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class BillingAckContinuation extends ContinuationImpl {
    public BillingClient billingClient;

    public String purchaseToken;

    public String productId;

    public Function1 callback;

    public BillingResult billingResult;

    public AcknowledgePurchaseParams acknowledgeParams;

    public boolean acknowledged;

    public int attempt;

    public Object result;

    public int state;

    public final GooglePayChannel2 owner;

    public BillingAckContinuation(GooglePayChannel2 googlePayChannel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = googlePayChannel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 置位最高位，标记为恢复执行
        this.state |= Integer.MIN_VALUE;
        GooglePayChannel2 googlePayChannel2 = this.owner;
        // Re-enters confirmWithRetry with the arguments null, null, null, false and null, plus
        // this continuation, which carries the stored result and the saved fields.
        return googlePayChannel2.confirmWithRetry(null, null, null, false, null, this);
    }
}
