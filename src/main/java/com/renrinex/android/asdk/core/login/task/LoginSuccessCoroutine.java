/*
 * Suspend block that completes a successful login: it closes the current LoginActivity if there is
 * one, merges the captured OpenInfo and UserInfo into a LoginUserInfo, and passes it with the
 * task's login id to the listener's onSucceed. create and invoke build a fresh copy with the same
 * captured values for each run.
 */
package com.renrinex.android.asdk.core.login.task;

import kotlin.ResultKt;
import android.app.Activity;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.renrinex.android.asdk.base.LoginUserInfo;
import com.renrinex.android.asdk.core.login.LoginActivity;
import com.renrinex.android.asdk.core.net.entity.OpenInfo;
import com.renrinex.android.asdk.core.net.entity.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoginSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenInfo $openInfo;
    public final UserInfo $userInfo;
    public final LoginTask task;

    public LoginSuccessCoroutine(OpenInfo openInfo, UserInfo userInfo, LoginTask loginTask, Continuation continuation2) {
        super(2, continuation2);
        this.$openInfo = openInfo;
        this.$userInfo = userInfo;
        this.task = loginTask;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoginSuccessCoroutine(this.$openInfo, this.$userInfo, this.task, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginSuccessCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so neither the screen nor the listener is
        // touched.
        ResultKt.throwOnFailure(obj);
        Activity activity = LoginActivity.instance;
        // LoginActivity.instance may be null. Finishing first means the screen is already closing
        // before the listener hears of the success.
        if (activity != null) {
            activity.finish();
        }
        // Built after the finish call from both the open info and the user info captured at
        // construction.
        LoginUserInfo loginUserInfo = LoginUserInfo.convertFromOpenInfo(this.$openInfo, this.$userInfo);
        LoginTask task = this.task;
        task.getListener().onSucceed(task.getLoginId(), loginUserInfo);
        return Unit.INSTANCE;
    }
}
