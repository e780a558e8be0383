/*
 * Continuation for LoginTask.onLoginError, with a field for a LoginTask. When resumed, it stores
 * the incoming result, sets the sign bit of resultState and calls onLoginError again with a null
 * Throwable and itself as the continuation.
 */
package com.renrinex.android.asdk.core.login.task;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginThrowableContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public LoginTask spilledTask;
    public final LoginTask task;

    public LoginThrowableContinuation(LoginTask loginTask, Continuation continuation2) {
        super(continuation2);
        this.task = loginTask;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.task.onLoginError((Throwable) null, (Continuation) this);
    }
}
