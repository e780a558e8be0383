package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.Unit;
import app.channel.AccessPolicy;
import app.coroutine.Continuation2;
import app.coroutine.base.SuspendLambdaBase;
import app.coroutine3.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.a_2;

/**
 * One-argument suspend block that confirms all purchases with the Retry policy.
 */
public final class ConfirmAllPurchasesCoroutine extends SuspendLambdaBase implements Function1 {
    public ConfirmAllPurchasesCoroutine(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        // create and invoke always use arity 1, whatever value the original was built with.
        return new ConfirmAllPurchasesCoroutine(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2) obj;
        ConfirmAllPurchasesCoroutine confirmAllPurchasesCoroutine = new ConfirmAllPurchasesCoroutine(1, continuation2);
        Unit unit = Unit.INSTANCE;
        confirmAllPurchasesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.q(obj);
        // Runs without suspending, so invoke always returns Unit.
        ASDKManager._access$confirmAllPurchases(AccessPolicy.Retry);
        return Unit.INSTANCE;
    }
}
