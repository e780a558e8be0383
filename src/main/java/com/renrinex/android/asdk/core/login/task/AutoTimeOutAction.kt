/*
 * Waits 60 seconds in the calling coroutine, then passes a LoginAutoTimeOutException to
 * onLoginError; cancelling during the wait skips the error.
 */
package com.renrinex.android.asdk.core.login.task

import com.renrinex.android.asdk.base.LoginAutoTimeOutException
import kotlinx.coroutines.delay

/**
 * 此Action是自动超时Action<br>
 * 主要功能是：60s后自动触发登录超时逻辑<br>
 */
class AutoTimeOutAction(
    private val loginTask: LoginTask
) {
    suspend operator fun invoke() {
        delay(60_000)
        loginTask.onLoginError(LoginAutoTimeOutException())
    }
}
