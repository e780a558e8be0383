/*
 * Logs a start line, then suspends in the task's pollLoginResult until polling ends.
 */
package com.renrinex.android.asdk.core.login.task

/**
 * 登录结果轮询逻辑
 */
class FetchStartAction(
    private val loginTask: LoginTask
) {
    suspend operator fun invoke() {
        loginTask.logger.info("start fetch login result.")
        loginTask.pollLoginResult()
    }
}
