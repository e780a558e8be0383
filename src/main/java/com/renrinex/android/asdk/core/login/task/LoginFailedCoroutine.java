/*
 * Suspend block that reports a failed login: it captures a LoginTask and a Throwable and, when
 * run, passes the task's login id and that Throwable to the listener's onFailed. Unlike the
 * success and timeout blocks, it does not close LoginActivity.
 */
package com.renrinex.android.asdk.core.login.task;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoginFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $throwable;
    public final LoginTask task;

    public LoginFailedCoroutine(LoginTask loginTask, Throwable th, Continuation continuation2) {
        // Arity 2 matches invoke's two parameters, the scope and the continuation.
        super(2, continuation2);
        this.task = loginTask;
        this.$throwable = th;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets a fresh copy that carries the same task and throwable and is bound to the
        // given completion.
        return new LoginFailedCoroutine(this.task, this.$throwable, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginFailedCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before the listener is called.
        ResultKt.throwOnFailure(obj);
        LoginTask task = this.task;
        task.getListener().onFailed(task.getLoginId(), this.$throwable);
        return Unit.INSTANCE;
    }
}
