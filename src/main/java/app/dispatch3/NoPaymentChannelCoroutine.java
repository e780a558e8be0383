package app.dispatch3;

import kotlin.ResultKt;
import com.renrinex.android.asdk.base.NoAvailablePaymentChannelException;
import com.renrinex.android.asdk.base.PublicPurchaseListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;


/**
 * Suspend block that fails a purchase because no payment channel is available. Both kinds behave
 * the same.
 */
public final class NoPaymentChannelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PublicPurchaseListener listener;

    public NoPaymentChannelCoroutine(PublicPurchaseListener publicPurchaseListener, Continuation continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.listener = publicPurchaseListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (kind) {
            case 0:
                return new NoPaymentChannelCoroutine(this.listener, continuation2, 0);
            default:
                return new NoPaymentChannelCoroutine(this.listener, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                NoPaymentChannelCoroutine noPaymentChannelCoroutine = new NoPaymentChannelCoroutine(this.listener, continuation, 0);
                Unit unit = Unit.INSTANCE;
                noPaymentChannelCoroutine.invokeSuspend(unit);
                return unit;
            default:
                NoPaymentChannelCoroutine noPaymentChannelCoroutine2 = new NoPaymentChannelCoroutine(this.listener, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                noPaymentChannelCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        PublicPurchaseListener publicPurchaseListener = this.listener;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Every failure passes the single shared
                // NoAvailablePaymentChannelException.instance rather than a new exception.
                publicPurchaseListener.onFailed(NoAvailablePaymentChannelException.instance);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                publicPurchaseListener.onFailed(NoAvailablePaymentChannelException.instance);
                return unit;
        }
    }
}
