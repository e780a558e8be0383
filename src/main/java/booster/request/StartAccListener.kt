package booster.request

import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.StartAccRes
import com.seldenia.booster.utils.SessionStore
import kotlin.jvm.internal.Ref

/**
 * The start of a boost's StartAccelerate request, built by HuHuSolteZo.startGameAccInner and
 * handed to RequestManager.startAccelerate: c = session id, d = its AccelerationSession, b = start
 * (elapsedRealtime), e_3 = retry count (IntRef), f_3 = next retry delay in ms (LongRef). [l] takes
 * the answer (StartAccelerateCallback, and GiftAction after a failed re-login).
 */
class StartAccListener {
    @JvmField var b: Long = 0L
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e_3: Any? = null
    @JvmField var f_3: Any? = null

    /**
     * The StartAccelerate answer. Success stores the response and moves the progress to 11, which
     * lets HuHuSolteZo.notifyProgress take the session to its final stage. A failure is retried
     * with a doubling delay (1000, 2000, 4000 ms...) until 5 retries or 30 s since the start, then
     * fails the session: 10000 when offline, else 10030. An answer for a session that is no
     * longer the pending one is dropped.
     */
    fun l(success: Boolean, msg: String?, res: StartAccRes?, httpCode: Int, statusCode: Int?) {
        val sessionId = c as String
        val session = d as AccelerationSession
        val retryCount = e_3 as Ref.IntRef
        val retryDelayMs = f_3 as Ref.LongRef
        if (HuHuSolteZo.accSessionManager.find(sessionId) !== session || !HuHuSolteZo.isPendingSession(sessionId)) {
            return
        }
        // -1 stands for no HTTP response.
        session.httpStatus = if (httpCode >= 0) httpCode else null
        session.businessCode = statusCode
        session.statusCode = statusCode ?: session.httpStatus
        if (success) {
            HuHuSolteZo.pendingStartAccRes = res
            ReportDispatcher.reportDefaultMonitor2("huhubooster.startacc_callapi_success", reportParams(null))
            HuHuSolteZo.notifyAccStep(1011, "start acc api ready, retry count: ${retryCount.element}", sessionId)
            HuHuSolteZo.xrayConfigProgress = 11
            HuHuSolteZo.notifyProgress(sessionId)
            return
        }
        val failMsg = "startAcc req failed, retry count: ${retryCount.element}, msg: $msg"
        ReportDispatcher.reportDefaultMonitor2("huhubooster.startacc_callapi_fail", reportParams(failMsg))
        if (!waitForAccRetry(retryCount, retryDelayMs, b, 10030, "fetch inbound info error: $msg", sessionId)) return
        HuHuSolteZo.notifyAccStep(1012, "request start acc, retry count: ${retryCount.element}", sessionId)
        // The same holder goes along, so the count, start and delay carry over to the next try;
        // the request repeats the backend session id that the last try sent.
        RequestManager.startAccelerate(
            HuHuSolteZo.pendingGameId,
            HuHuSolteZo.pendingGame,
            HuHuSolteZo.region,
            session.backendSid ?: SessionStore.currentSessionId(),
            true,
            this,
        )
    }

    private fun reportParams(failMsg: String?): Map<String, Any> {
        val params = mutableMapOf<String, Any>(
            "game_uid" to HuHuSolteZo.pendingGameId,
            "package_name" to HuHuSolteZo.pendingGame,
            "node_id" to HuHuSolteZo.region,
        )
        if (failMsg != null) {
            params["booster_msg"] = failMsg
        }
        return params
    }
}
