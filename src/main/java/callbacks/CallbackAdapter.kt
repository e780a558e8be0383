package callbacks

import android.util.Log
import booster.request.RequestManager
import booster.request.SetupResponse
import com.seldenia.booster.dto.SetupInfo
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult

/**
 * The GetSetupConfig reply of HuHuSolteZo's setup request, handed on as a SetupResponse: the
 * config when the status is a success, else the error text; HTTP status (-1: none) and business
 * status as the reply gave them. (app.shared.Wrapper2 does the same for another SetupResponse
 * version.)
 */
class CallbackAdapter(private val onResponse: (SetupResponse) -> Unit) : HttpCallback {

    override fun onSuccess(result: HttpResult) {
        val code = result.code
        val response = try {
            val info: SetupInfo? = ApiNetwork.gson.fromJson(result.content, SetupInfo::class.java)
            if (info == null) {
                val error = "fromJson failed, code: $code, msg: ${result.msg}"
                logError("setup request failed, $error")
                SetupResponse(error = error, httpStatus = code)
            } else if (!RequestManager.isSuccess(info.status)) {
                val error = "errorCode: ${info.status.code}, errorMsg: ${info.status.msg}"
                logError("setup request failed, $error")
                SetupResponse(error = error, httpStatus = code, businessStatus = info.status.code)
            } else {
                BoosterGlobals.logInfo(TAG, "setup request success")
                SetupResponse(config = info.config, httpStatus = code, businessStatus = info.status.code)
            }
        } catch (e: Exception) {
            val error = "setup request error, code: $code, msg: ${result.msg}, error: $e"
            logError(error)
            SetupResponse(error = error, httpStatus = code)
        }
        onResponse(response)
    }

    override fun onFailure(e: Exception) {
        val error = e.message.toString()
        logError("setup request failed, errorMsg: $error")
        onResponse(SetupResponse(error = error))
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
