package androidx.appcompat.app

import android.util.Log
import booster.request.RequestManager
import com.seldenia.booster.dto.GameInfoRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.SessionStore

/**
 * The GetGameInfo reply of RequestManager.getGameInfo and requestSupportGames, told to its callback as (success, error
 * text, game list, status code). With reLogin an expired session is renewed once (loginOrWait) and
 * the request sent again, as StartAccelerateCallback does for StartAccelerate.
 */
class o0(private val callback: (Any?, Any?, Any?, Any?) -> Any?, private val reLogin: Boolean) : HttpCallback {

    override fun onSuccess(result: HttpResult) {
        val code = result.code
        try {
            val res: GameInfoRes? = ApiNetwork.gson.fromJson(result.content, GameInfoRes::class.java)
            if (res == null) {
                val msg = "fromJson failed, code: $code, msg: ${result.msg}"
                logError("getGameInfo request failed, $msg")
                callback.invoke(false, msg, emptyList<Any>(), code)
                return
            }
            val errorMsg = "errorCode: ${res.status.code}, errorMsg: ${res.status.msg}"
            if (!RequestManager.isSuccess(res.status)) {
                logError("getGameInfo request failed, $errorMsg")
                callback.invoke(false, errorMsg, emptyList<Any>(), res.status.code)
                return
            }
            if (RequestManager.isLoginExpired(res.status)) {
                if (!reLogin) {
                    BoosterGlobals.logInfo(TAG, "getGameInfo request failed, $errorMsg")
                    callback.invoke(false, errorMsg, emptyList<Any>(), res.status.code)
                    return
                }
                RequestManager.loginOrWait(
                    "getGameInfo",
                    { RequestManager.sendGameInfo(RequestManager.buildBaseParams().apply { put("session_id", SessionStore.currentSessionId()) }, false, callback) },
                    { callback.invoke(false, errorMsg, emptyList<Any>(), res.status.code) },
                )
                return
            }
            BoosterGlobals.logInfo(TAG, "getGameInfo request success")
            callback.invoke(true, null, res.game_info, res.status.code)
        } catch (e: Exception) {
            val msg = "getGameInfo request error, code: $code, msg: ${result.msg}, error: $e"
            BoosterGlobals.logInfo(TAG, msg)
            callback.invoke(false, msg, emptyList<Any>(), null)
        }
    }

    override fun onFailure(e: Exception) {
        val msg = e.message.toString()
        logError("getGameInfo request failed, errorMsg: $msg")
        // -1: no HTTP response.
        callback.invoke(false, msg, emptyList<Any>(), -1)
    }

    private fun logError(msg: String) {
        BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
    }

    private companion object {
        const val TAG = "RequestManager"
    }
}
