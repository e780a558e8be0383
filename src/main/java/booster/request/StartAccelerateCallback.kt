/*
 * Handles the HTTP reply of the start-accelerate request and calls listener.l once with a success
 * flag, an error message, the parsed StartAccRes when there is one, the HTTP code and the business
 * status. A parsed reply is checked in order: the status must pass isSuccess, a login-expired
 * status triggers a re-login through RequestManager.loginOrWait when retryEnabled is set, and
 * result must be true. The account, token and region are used only to rebuild the request after
 * that re-login. updateSessionPhase separately stamps a phase on a session held by the shared
 * session manager.
 */
package booster.request

import android.util.Log
import app.vip.GiftAction
import app.work.BoosterTask
import booster.request.StartAccListener
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.StartAccRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import kotlin.math.max

class StartAccelerateCallback(
    val listener: StartAccListener,
    val retryEnabled: Boolean,
    val accountId: String,
    val sessionToken: String,
    val regionCode: String,
) : HttpCallback {

    /**
     * Under the manager's lock, finds the session whose id is listener.c cast to String and
     * records the current clock time and the phase startacc_http_<requestType> on it. If no
     * session has that id, nothing changes.
     */
    fun updateSessionPhase(requestType: String) {
        val sessionManager = HuHuSolteZo.accSessionManager
        val phase = "startacc_http_$requestType"
        val sessionId = listener.c as String
        synchronized(sessionManager.lock) {
            val session = sessionManager.findSession(sessionId)
            if (session != null) {
                val now = sessionManager.clock()
                session.lastActiveAt = now
                session.phase = phase
                session.tracker.markPhase(phase)
                // Example: a deadline of 1,000,000 at now 950,000 becomes max(1,000,000,
                // 1,070,000) = 1,070,000; a deadline already later than now + 120000 stays as it
                // is; a null deadline stays null.
                val deadline = session.deadline
                // Keep an existing deadline at least two minutes ahead
                session.deadline = if (deadline != null) max(deadline, now + 120000L) else null
                return
            }
        }
    }

    override fun onSuccess(result: HttpResult) {
        val body = result.content
        val httpCode = result.code
        val httpMsg = result.msg
        BoosterGlobals.logInfo("RequestManager", "startGameAccelerate body: $body")
        try {
            // Gson returns null for an empty body, and that is reported as a fromJson failure;
            // malformed JSON throws into the catch block.
            val startAccRes: StartAccRes? =
                ApiNetwork.gson.fromJson(body, StartAccRes::class.java)
            if (startAccRes == null) {
                BoosterGlobals.logRequestError("startGameAccelerate request failed, fromJson failed, code: $httpCode, msg: $httpMsg")
                listener.l(false, "fromJson failed, code: $httpCode, msg: $httpMsg", null, httpCode, null)
                return
            }
            if (!RequestManager.isSuccess(startAccRes.status)) {
                val errorMsg = "errorCode: ${startAccRes.status.code}, errorMsg: ${startAccRes.status.msg}"
                BoosterGlobals.logRequestError("startGameAccelerate request failed, $errorMsg")
                listener.l(false, errorMsg, null, httpCode, startAccRes.status.code)
                return
            }
            // This status text serves as the listener message in the login-expired branch, both
            // without retry and inside the GiftAction.
            val errorMsg = "errorCode: ${startAccRes.status.code}, errorMsg: ${startAccRes.status.msg}"
            if (RequestManager.isLoginExpired(startAccRes.status)) {
                // With retry disabled, an expired login is reported as a plain failure with no
                // parsed result.
                if (!retryEnabled) {
                    BoosterGlobals.logInfo("RequestManager", "startGameAccelerate request failed, $errorMsg")
                    listener.l(false, errorMsg, null, httpCode, startAccRes.status.code)
                    return
                }
                // The block rebuilds the request as a BoosterTask with the same account, token,
                // region and listener, and the GiftAction carries the original error text, HTTP
                // code and reply.
                RequestManager.loginOrWait(
                    "startGameAccelerate",
                    { BoosterTask(accountId, sessionToken, regionCode, listener, 11).invoke() },
                    GiftAction(listener, errorMsg, httpCode, startAccRes)
                )
                return
            }
            // A status that passed the checks but has result false still counts as a failure,
            // although the parsed reply is passed along.
            if (!startAccRes.result) {
                BoosterGlobals.logRequestError("startGameAccelerate request failed, result is false")
                listener.l(false, "result is false", startAccRes, httpCode, startAccRes.status.code)
                return
            }
            BoosterGlobals.logInfo("RequestManager", "startGameAccelerate request success")
            listener.l(true, null, startAccRes, httpCode, startAccRes.status.code)
        } catch (e: Exception) {
            val log = buildString {
                append("startGameAccelerate request error, code: ")
                append(httpCode)
                append(", msg: ")
                append(httpMsg)
                append(", body: ")
                append(body)
                append(", error: ")
                append(e)
            }
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(4, "RequestManager", log)
            }
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("RequestManager", log)
            } else {
                Log.i("RequestManager", log)
            }
            // An exception from parsing or from a listener call ends here and reports failure with
            // the full log text and no parsed result.
            listener.l(false, log, null, httpCode, null)
        }
    }

    override fun onFailure(e: Exception) {
        val errorMsg = e.message.toString()
        val msg = "startGameAccelerate request failed, errorMsg: $errorMsg"
        val hook = BoosterGlobals.logHook
        if (hook != null) {
            hook.invoke(6, "RequestManager", msg)
        }
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.e("RequestManager", msg)
        } else {
            Log.e("RequestManager", msg)
        }
        // -1 marks that no HTTP code was received.
        listener.l(false, errorMsg, null, -1, null)
    }
}
