/*
 * Parses the JSON reply of the game-duration request into a DurationRes and passes the outcome to
 * target, which is cast to the six-argument DurationListener at each call, so a target that is not
 * such a function makes the cast throw. A parsed reply is cached in SessionStore as an AdDecision
 * of its two durations before the listener is told of success. A null parse, a thrown exception or
 * a transport failure goes through reportLog with zero durations instead. Each outcome is also
 * logged to the hook and to the logger, or to android.util.Log when no logger is set.
 */
package booster.request

import android.util.Log
import com.seldenia.booster.dto.DurationRes
import com.seldenia.booster.utils.AdDecision
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.SessionStore

/** HuHuSolteZo's game-duration result listener. */
private typealias DurationListener = (Boolean, Long, Long, String?, Int, Int?) -> Unit

/**
 * The GetGameDuration reply handler (HuHuSolteZo): target is the result listener (success,
 * accelerated seconds, total seconds, error message, HTTP code, business status). The roles that
 * nothing builds are set aside in GameDurationCallback2Roles.
 */
class GameDurationCallback2(val target: Any) : HttpCallback {

    /** A failed request told to the listener: no durations, the message and the HTTP code. */
    private fun reportLog(listener: DurationListener, message: String, httpCode: Int) {
        listener(false, 0L, 0L, message, httpCode, null)
    }

    override fun onSuccess(result: HttpResult) {
        val body = result.content
        val httpCode = result.code
        val httpMsg = result.msg
        try {
            // Gson returns null for an empty body instead of throwing, and the null check handles
            // that case; malformed JSON throws into the catch block.
            val durationRes: DurationRes? = ApiNetwork.gson.fromJson(body, DurationRes::class.java)
            if (durationRes == null) {
                val msg = "getGameDuration request failed, fromJson failed, code: $httpCode, msg: $httpMsg"
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(6, "RequestManager", msg)
                }
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.e("RequestManager", msg)
                } else {
                    Log.e("RequestManager", msg)
                }
                reportLog(target as DurationListener, "fromJson failed, code: $httpCode, msg: $httpMsg", httpCode)
                return
            }
            val msg = "getGameDuration request success, duration_sec: ${durationRes.duration_sec}, member_duration_sec: ${durationRes.member_duration_sec}"
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(4, "RequestManager", msg)
            }
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("RequestManager", msg)
            } else {
                Log.i("RequestManager", msg)
            }
            // The cache is written before the listener runs, so the listener already sees the new
            // AdDecision.
            SessionStore.cachedSession = AdDecision(durationRes.duration_sec, durationRes.member_duration_sec)
            val listener = target as DurationListener
            // The business status is null when the reply has no status object.
            listener.invoke(true, durationRes.duration_sec, durationRes.member_duration_sec, null, httpCode, durationRes.status?.code)
        } catch (e: Exception) {
            // The whole body goes into this text, which is both logged and passed to the listener
            // as its message.
            val log = buildString {
                append("getGameDuration request error, code: ")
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
            reportLog(target as DurationListener, log, httpCode)
        }
    }

    override fun onFailure(e: Exception) {
        // A null message becomes the string null through toString().
        val errorMsg = e.message.toString()
        val msg = "getGameDuration request failed, errorMsg: $errorMsg"
        val hook = BoosterGlobals.logHook
        if (hook != null) {
            hook.invoke(6, "RequestManager", msg)
        }
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.e("RequestManager", msg)
        } else {
            Log.e("RequestManager", msg)
        }
        // -1 stands for no HTTP code, since no response arrived.
        reportLog(target as DurationListener, errorMsg, -1)
    }
}
