package app.misc

import android.text.TextUtils
import android.util.Log
import com.seldenia.booster.dto.LoginVerifyRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.SessionStore
import booster.request.RequestManager
import java.util.LinkedHashSet

/**
 * Each method casts delegate to the one type it needs, so a holder serves only the methods
 * matching what it was built with; any other call throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DelegateHolder(@JvmField val delegate: Any?) : HttpCallback {

    // Built with a kind, it holds an empty set (kind 2: the client's route set).
    constructor(kind: Int) : this(LinkedHashSet<Any?>())

    /**
     * The finally block runs finishLogin on every path, including parse failures and exceptions
     * thrown by the handler.
     */
    @Suppress("unused")
    override fun onSuccess(result: HttpResult) {
        try {
            val body = result.content
            val code = result.code
            val msg = result.msg
            var handled = false

            try {
                // A null parse result is reported as a failure with no status code.
                val loginRes = ApiNetwork.gson.fromJson(body, LoginVerifyRes::class.java)
                if (loginRes == null) {
                    val errorLogTag = "loginVerify request failed, fromJson failed, code: $code, msg: $msg"

                    // logCallback is extra output; the logger, or Log when there is none, still
                    // writes.
                    BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errorLogTag)

                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.e(TAG, errorLogTag)
                    } else {
                        Log.e(TAG, errorLogTag)
                    }

                    handled = true
                    (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(false, "fromJson failed, code: $code, msg: $msg", code, null)
                } else {
                    if (RequestManager.isSuccess(loginRes.status)) {
                        // A success status still fails when session_id is empty, because no
                        // session can be stored.
                        if (!TextUtils.isEmpty(loginRes.session_id)) {
                            val successLogTag = "loginVerify request success"

                            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, successLogTag)

                            if (BoosterGlobals.logger != null) {
                                BoosterGlobals.logger!!.i(TAG, successLogTag)
                            } else {
                                Log.i(TAG, successLogTag)
                            }

                            // The session is stored before the handler is told, so the handler can
                            // already read it.
                            SessionStore.setSessionId(loginRes.session_id)

                            handled = true
                            (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(true, null, code, loginRes.status.code)
                        } else {
                            val errorLogTag = "loginVerify request failed, session_id is empty"

                            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errorLogTag)

                            if (BoosterGlobals.logger != null) {
                                BoosterGlobals.logger!!.e(TAG, errorLogTag)
                            } else {
                                Log.e(TAG, errorLogTag)
                            }

                            handled = true
                            (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(false, "session_id is empty", code, loginRes.status.code)
                        }
                    } else {
                        val errorMsg = "errorCode: ${loginRes.status.code}, errorMsg: ${loginRes.status.msg}"
                        val errorLogTag = "loginVerify request failed, $errorMsg"

                        BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errorLogTag)

                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.e(TAG, errorLogTag)
                        } else {
                            Log.e(TAG, errorLogTag)
                        }

                        handled = true
                        (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(false, errorMsg, code, loginRes.status.code)
                    }
                }
            } catch (e2: Exception) {
                // Exceptions are logged at INFO level with the raw body, unlike the ERROR lines
                // above.
                val errorLogTag = "loginVerify request error, code: $code, msg: $msg, body: $body, error: $e2"

                BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, errorLogTag)

                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.i(TAG, errorLogTag)
                } else {
                    Log.i(TAG, errorLogTag)
                }

                if (!handled) {
                    (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(false, errorLogTag, code, null)
                }
            }
        } finally {
            RequestManager.finishLogin()
        }
    }

    @Suppress("unused")
    override fun onFailure(e: Exception) {
        try {
            // A missing message becomes the text "null". The handler then gets code -1, because no
            // HTTP code exists.
            val msg = e.message.toString()
            val errorLogTag = "loginVerify request failed, errorMsg: $msg"

            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errorLogTag)

            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e(TAG, errorLogTag)
            } else {
                Log.e(TAG, errorLogTag)
            }

            (delegate as (Boolean, String?, Int, Int?) -> Unit).invoke(false, msg, -1, null)
        } finally {
            RequestManager.finishLogin()
        }
    }

    companion object {

        private const val TAG = "RequestManager"
    }
}
