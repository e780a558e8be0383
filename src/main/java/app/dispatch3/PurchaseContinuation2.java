package app.dispatch3;

import com.renrinex.android.asdk.base.ASDKPublic;
import com.renrinex.android.asdk.base.PublicPurchaseListener;
import com.renrinex.android.asdk.base.Purchase;
import com.renrinex.android.asdk.core.ASDKManager;

import app.parcel.PayChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for ASDKManager.processPurchase. The fields keep its locals between
 * resumptions, and label records where to resume.
 */
public final class PurchaseContinuation2 extends ContinuationImpl {
    public ASDKPublic asdkPublic;
    public Object savedValue;
    public PayChannel paymentChannel;
    public PublicPurchaseListener listener;
    public String firstText;
    public String secondText;
    public int firstNumber;
    public int secondNumber;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public PurchaseContinuation2(ASDKManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // This continuation is the last argument, so processPurchase resumes from the saved fields
        // instead of the null parameters.
        return this.manager.processPurchase((Purchase) null, (PayChannel) null, (PublicPurchaseListener) null, (Continuation) this);
    }
}
