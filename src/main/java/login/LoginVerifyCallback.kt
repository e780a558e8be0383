package login

import app.log.LogUtils
import huhu.BoosterSdk
import tech.fendalix.BoosterTechReportUtils

/**
 * The answer to HuHuSolteZo.loginVerify that SolteZoManager.initSolteZo asks for, after
 * start_login_verify: reported as verify_success or verify_fail (with the error message).
 */
class LoginVerifyCallback(val sdk: BoosterSdk) : com.seldenia.booster.api.LoginVerifyCallback {
    override fun onResult(success: Boolean, message: String?) {
        sdk.logger.logRaw(4, "startLogVerifyUser onResult, result: $success, errorMsg:$message")
        val params = LinkedHashMap<String, String>()
        params["is_debug"] = "0"
        if (success) {
            BoosterTechReportUtils.reportBoosterTech("verify_success", params)
            return
        }
        LogUtils.warning("HuHuSolteZoLog|SolteZoLog", "onResult, init fail. errorMsg: $message")
        // A null error message is reported as an empty string.
        params["error_msg"] = message ?: ""
        BoosterTechReportUtils.reportBoosterTech("verify_fail", params)
    }
}
