/*
 * Continuation for LoginTask.onLoginSuccess, with fields for a LoginTask and a UserInfo. When
 * resumed, it stores the incoming result, sets the sign bit of resultState and calls
 * onLoginSuccess again with two null arguments and itself.
 */
package com.renrinex.android.asdk.core.login.task;

import kotlin.coroutines.Continuation;

import com.renrinex.android.asdk.core.net.entity.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginUserInfoContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public LoginTask spilledTask;
    public UserInfo userInfo;
    public final LoginTask task;

    public LoginUserInfoContinuation(LoginTask loginTask, Continuation continuation2) {
        super(continuation2);
        this.task = loginTask;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.task.onLoginSuccess(null, null, this);
    }
}
