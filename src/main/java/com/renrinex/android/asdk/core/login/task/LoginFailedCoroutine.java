package com.renrinex.android.asdk.core.login.task;

import androidx.appcompat.app.a_2;

import app.coroutine.Continuation2;
import app.coroutine3.CoroutineSingletons;

import continuation.SuspendLambdaBase;

import hf0.CoroutineScope;

import function.BoostListener;

import lang.Unit;

/**
 * Reports the given throwable to the task's listener as a failure for the task's login type.
 */
public final class LoginFailedCoroutine extends SuspendLambdaBase implements BoostListener {
    public final Throwable $throwable;
    public final LoginTask task;

    public LoginFailedCoroutine(LoginTask loginTask, Throwable th, Continuation2 continuation2) {
        // Arity 2, because invoke receives a CoroutineScope and a continuation.
        super(2, continuation2);
        this.task = loginTask;
        this.$throwable = th;
    }

    @Override // continuation.SuspendLambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new LoginFailedCoroutine(this.task, this.$throwable, continuation2);
    }

    @Override // function.BoostListener
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginFailedCoroutine) create(coroutineScope, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuation.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.q(obj);
        LoginTask task = this.task;
        // Unlike the timeout and success paths, LoginActivity is not finished here.
        task.listener.onFailed(task.loginType, this.$throwable);
        return Unit.INSTANCE;
    }
}
