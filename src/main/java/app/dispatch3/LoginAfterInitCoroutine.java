package app.dispatch3;

import kotlin.ResultKt;
import android.content.Context;

import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.renrinex.android.asdk.base.LoginListener;
import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.jvm.functions.Function1;


import v1.StateHolder;

/**
 * One-argument suspend block in which arg1 and arg2 change type with kind. Kind 0 logs in with a
 * Context and LoginListener, and kind 1 recomputes a StateHolder value.
 */
public final class LoginAfterInitCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public LoginAfterInitCoroutine(Object obj, Object obj2, Continuation continuation2, int kind) {
        super(1, continuation2);
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        switch (kind) {
            case 0:
                return new LoginAfterInitCoroutine((Context) this.arg1, (LoginListener) this.arg2, continuation2, 0);
            default:
                return new LoginAfterInitCoroutine((StateHolder) this.arg1, this.arg2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                LoginAfterInitCoroutine loginAfterInitCoroutine = new LoginAfterInitCoroutine((Context) this.arg1, (LoginListener) this.arg2, continuation, 0);
                Unit unit = Unit.INSTANCE;
                loginAfterInitCoroutine.invokeSuspend(unit);
                return unit;
            default:
                // Kind 1 goes through create, which builds the same kind of instance that kind 0
                // constructs inline.
                LoginAfterInitCoroutine loginAfterInitCoroutine2 = (LoginAfterInitCoroutine) create(continuation);
                Unit unit2 = Unit.INSTANCE;
                loginAfterInitCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ASDKManager.logger.info("login after init success.");
                ASDKManager.doRealLogin((Context) obj3, (LoginListener) obj2);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StateHolder stateHolder = (StateHolder) obj3;
                // prepare runs before compute. The result is then written to both the source's
                // state and the holder's own state, so the two hold the same value.
                StateHolder.prepare(stateHolder);
                Object value = StateHolder.compute(stateHolder, obj2);
                ((t2_2) stateHolder.source.state).setValue(value);
                ((t2_2) stateHolder.state).setValue(value);
                return unit;
        }
    }
}
