/*
 * Handles the outcome of a re-login for a named request: it sends a re_auth_success or
 * re_auth_fail monitor event, logs the outcome, and runs onSuccess or onFailure. The instance is
 * itself a function of (success, error code, HTTP code, business status), so it can be passed
 * wherever such a callback is expected. RequestManager.finishLogin runs in the finally block in
 * every case, even when a callback throws.
 */
package booster.request

import android.util.Log
import com.seldenia.booster.utils.BoosterGlobals

class AuthRetryCallback(
    val requestName: String,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : (Boolean, String?, Int, Int?) -> Unit {
    override fun invoke(success: Boolean, errorCode: String?, httpCode: Int, businessStatus: Int?) {
        try {
            val shouldRetry = success
            // The business status wins; otherwise only a non-negative http code is reported
            val statusCode = businessStatus ?: httpCode.takeIf { it >= 0 }
            if (shouldRetry) {
                ReportDispatcher.reportDefaultMonitor2(
                    "huhubooster.re_auth_success",
                    LinkedHashMap<String, Any>().apply {
                        if (statusCode != null) put("booster_status_code", statusCode)
                    }
                )
                val msg = "$requestName: login success, retry request"
                // Priority 4 matches Log.INFO; the hook gets the message in addition to the
                // logger, or android.util.Log when no logger is set.
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(4, "RequestManager", msg)
                }
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.i("RequestManager", msg)
                } else {
                    Log.i("RequestManager", msg)
                }
                onSuccess()
            } else {
                ReportDispatcher.reportDefaultMonitor2(
                    "huhubooster.re_auth_fail",
                    LinkedHashMap<String, Any>().apply {
                        if (statusCode != null) put("booster_status_code", statusCode)
                    }
                )
                val msg = "$requestName: login failed"
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(4, "RequestManager", msg)
                }
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.i("RequestManager", msg)
                } else {
                    Log.i("RequestManager", msg)
                }
                onFailure()
            }
        } catch (t: Throwable) {
            // Any throw in the try block, including one from onSuccess or onFailure, lands here,
            // so onFailure can run after a callback has already run; a throw from this call is
            // swallowed.
            val msg = "$requestName callback failed: $t"
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(6, "RequestManager", msg)
            }
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("RequestManager", msg)
            } else {
                Log.e("RequestManager", msg)
            }
            try {
                onFailure()
            } catch (_: Throwable) {
            }
        } finally {
            RequestManager.finishLogin()
        }
    }
}
