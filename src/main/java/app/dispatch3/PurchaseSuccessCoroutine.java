package app.dispatch3;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.renrinex.android.asdk.base.PublicPurchaseListener;
import com.renrinex.android.asdk.base.Purchase;

/**
 * Suspend block that reports a completed purchase's order id to the listener. Both kinds behave
 * the same.
 */
public final class PurchaseSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PublicPurchaseListener listener;
    public final Purchase purchase;

    public PurchaseSuccessCoroutine(PublicPurchaseListener listener, Purchase purchase, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.listener = listener;
        this.purchase = purchase;
        // Arity 2 matches invoke, which takes the scope and the continuation.
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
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
        Continuation continuation = (Continuation) obj2;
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
                ResultKt.throwOnFailure(obj);
                // The listener receives only the order id, not the Purchase object.
                publicPurchaseListener.onSucceed(purchase.getOrderId());
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                publicPurchaseListener.onSucceed(purchase.getOrderId());
                return unit;
        }
    }
}
