package app.dispatch3;

import androidx.appcompat.app.a_2;

import kotlin.Unit;
import app.coroutine.Continuation2;
import app.coroutine.base.SuspendLambdaBase;
import app.coroutine3.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import hf0.CoroutineScope;

import com.renrinex.android.asdk.base.PublicPurchaseListener;
import com.renrinex.android.asdk.base.Purchase;

/**
 * Suspend block that reports a completed purchase's order id to the listener. Both kinds behave
 * the same.
 */
public final class PurchaseSuccessCoroutine extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public final PublicPurchaseListener listener;
    public final Purchase purchase;

    public PurchaseSuccessCoroutine(PublicPurchaseListener listener, Purchase purchase, Continuation2 continuation, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.purchase = purchase;
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (kind) {
            case 0:
                return new PurchaseSuccessCoroutine(this.listener, this.purchase, continuation2, 0);
            default:
                return new PurchaseSuccessCoroutine(this.listener, this.purchase, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                PurchaseSuccessCoroutine purchaseSuccessCoroutine = new PurchaseSuccessCoroutine(this.listener, this.purchase, continuation, 0);
                Unit unit = Unit.INSTANCE;
                purchaseSuccessCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PurchaseSuccessCoroutine purchaseSuccessCoroutine2 = new PurchaseSuccessCoroutine(this.listener, this.purchase, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                purchaseSuccessCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        PublicPurchaseListener publicPurchaseListener = this.listener;
        Purchase purchase = this.purchase;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.q(obj);
                // The listener receives only the order id, not the Purchase object.
                publicPurchaseListener.onSucceed(purchase.getOrderId());
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.q(obj);
                publicPurchaseListener.onSucceed(purchase.getOrderId());
                return unit;
        }
    }
}
