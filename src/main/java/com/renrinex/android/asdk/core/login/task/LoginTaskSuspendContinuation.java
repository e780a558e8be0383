/*
 * Continuation for LoginTask.pollLoginResult, holding the task plus fields for a LoginTask and
 * three ints. When resumed, it saves the result, sets the sign bit of resultState and calls
 * pollLoginResult again with itself.
 */
package com.renrinex.android.asdk.core.login.task;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginTaskSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public LoginTask spilledTask;
    public int firstSpilledInt;
    public int secondSpilledInt;
    public int thirdSpilledInt;
    public final LoginTask task;

    public LoginTaskSuspendContinuation(LoginTask loginTask, Continuation continuation2) {
        super(continuation2);
        this.task = loginTask;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.task.pollLoginResult(this);
    }
}
