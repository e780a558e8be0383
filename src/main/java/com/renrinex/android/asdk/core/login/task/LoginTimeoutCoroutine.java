/*
 * Suspend block that ends a login that timed out: it closes the current LoginActivity if there is
 * one, then reports a new LoginTimeOutException with the task's login id to the listener's
 * onFailed. create and invoke build a fresh copy with the same task for each run.
 */
package com.renrinex.android.asdk.core.login.task;

import kotlin.ResultKt;
import android.app.Activity;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.renrinex.android.asdk.base.LoginTimeOutException;
import com.renrinex.android.asdk.core.login.LoginActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoginTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginTask task;

    public LoginTimeoutCoroutine(LoginTask loginTask, Continuation continuation2) {
        super(2, continuation2);
        this.task = loginTask;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoginTimeoutCoroutine(this.task, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginTimeoutCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any screen or listener work.
        ResultKt.throwOnFailure(obj);
        Activity activity = LoginActivity.instance;
        // Null-checked because LoginActivity.instance may not be set.
        if (activity != null) {
            activity.finish();
        }
        LoginTask task = this.task;
        // A new exception is made on each run, so every failure report carries its own instance.
        LoginTimeOutException loginTimeOutException = new LoginTimeOutException();
        task.getListener().onFailed(task.getLoginId(), loginTimeOutException);
        return Unit.INSTANCE;
    }
}
