package app.dispatch3;

import kotlin.ResultKt;
import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.Unit;
import app.channel.ConfirmReason;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;


/**
 * One-argument suspend block that confirms all purchases with the Retry policy.
 */
public final class ConfirmAllPurchasesCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public ConfirmAllPurchasesCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // create and invoke always use arity 1, whatever value the original was built with.
        return new ConfirmAllPurchasesCoroutine(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation2 = (Continuation) obj;
        ConfirmAllPurchasesCoroutine confirmAllPurchasesCoroutine = new ConfirmAllPurchasesCoroutine(1, continuation2);
        Unit unit = Unit.INSTANCE;
        confirmAllPurchasesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs without suspending, so invoke always returns Unit.
        ASDKManager.confirmAllPurchases(ConfirmReason.Retry);
        return Unit.INSTANCE;
    }
}
