package ui

import booster.request.AccelerationSession
import booster.request.waitForAccRetry
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.LoginVerifyCallback
import com.seldenia.booster.utils.SessionStore
import kotlin.jvm.internal.Ref

/**
 * The login answer of a boost start that found no token (HuHuSolteZo.startAfterDiscovery). With a
 * token the start goes on to the StartAccelerate request; a failure is retried with a doubling
 * delay (1000, 2000, 4000 ms...) until 5 retries or 30 s since [startElapsed], then fails the
 * session: 10000 when offline, else 10006. An answer for a session that is no longer the pending
 * one is dropped.
 */
class SessionLoginCallback(
    private val session: AccelerationSession,
    private val retryCount: Ref.IntRef,
    private val startElapsed: Long,
    private val retryDelayMs: Ref.LongRef,
) : LoginVerifyCallback {

    override fun onResult(success: Boolean, message: String?) {
        val sessionId = session.sessionId
        if (HuHuSolteZo.accSessionManager.find(sessionId) !== session || !HuHuSolteZo.isPendingSession(sessionId)) {
            return
        }
        // A token already stored counts as success even if this request failed.
        if (success || SessionStore.currentToken().isNotEmpty()) {
            HuHuSolteZo.xrayConfigProgress = 5
            HuHuSolteZo.notifyProgress(sessionId)
            HuHuSolteZo.notifyAccStep(1001, "after request ready, retry count: ${retryCount.element}", sessionId)
            HuHuSolteZo.startGameAccInner(sessionId)
            return
        }
        if (!waitForAccRetry(retryCount, retryDelayMs, startElapsed, 10006, "login request failed: $message", sessionId)) return
        HuHuSolteZo.notifyAccStep(1003, "try request session, retry count: ${retryCount.element}", sessionId)
        HuHuSolteZo.loginVerify(HuHuSolteZo.pendingUser, HuHuSolteZo.pendingToken, this, retryCount.element)
    }
}
