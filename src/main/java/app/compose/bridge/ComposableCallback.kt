package app.compose.bridge

import android.util.Log
import booster.request.RequestManager
import com.seldenia.booster.dto.StopAccRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult

/**
 * An SDK request's reply handed to its caller's callback; kind picks the request (21: the
 * StopAccelerate reply of RequestManager.stopAccelerate, told to a ComposableFunction).
 */
class ComposableCallback(private val callback: Any?, private val kind: Int) : HttpCallback {

    override fun onSuccess(result: HttpResult) {
        when (kind) {
            21 -> onStopReply(callback as (Boolean, String?, Int) -> Unit, result)
            else -> throw IllegalArgumentException("ComposableCallback kind $kind")
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            21 -> {
                val msg = e.message.toString()
                logError("stopGameAccelerate request failed, errorMsg: $msg")
                // -1: no HTTP response.
                (callback as (Boolean, String?, Int) -> Unit).invoke(false, msg, -1)
            }
            else -> throw IllegalArgumentException("ComposableCallback kind $kind")
        }
    }

    /** Acknowledged only for a parsed reply whose status is success and not an expired login. */
    private fun onStopReply(stopped: (Boolean, String?, Int) -> Unit, result: HttpResult) {
        val code = result.code
        try {
            val res: StopAccRes? = ApiNetwork.gson.fromJson(result.content, StopAccRes::class.java)
            if (res == null) {
                val msg = "fromJson failed, code: $code, msg: ${result.msg}"
                logError("stopGameAccelerate request failed, $msg")
                stopped.invoke(false, msg, code)
                return
            }
            if (!RequestManager.isSuccess(res.status) || RequestManager.isLoginExpired(res.status)) {
                val msg = "errorCode: ${res.status.code}, errorMsg: ${res.status.msg}"
                logError("stopGameAccelerate request failed, $msg")
                stopped.invoke(false, msg, code)
                return
            }
            BoosterGlobals.logInfo(TAG, "stopGameAccelerate request success")
            stopped.invoke(true, null, code)
        } catch (e: Exception) {
            val msg = "stopGameAccelerate request error, code: $code, msg: ${result.msg}, error: $e"
            logError(msg)
            stopped.invoke(false, msg, code)
        }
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
