package com.renrinex.android.asdk.core.login.task;

import app.coroutine.Continuation2;

import continuation.ContinuationBase;

/**
 * Continuation state for LoginTask.onTimeOut. Resuming calls back into onTimeOut with this object.
 */
public final class LoginContinuation extends ContinuationBase {
    public Object result;
    public int resultState;
    public LoginTask spilledTask;
    public final LoginTask task;

    public LoginContinuation(LoginTask loginTask, Continuation2 continuation2) {
        super(continuation2);
        this.task = loginTask;
    }

    @Override // continuation.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.task.onTimeOut(this);
    }
}
