package huhu

import tech.fendalix.BoosterTechReportUtils

/**
 * The answer to HuHuSolteZo.setup that SolteZoManager.initSolteZo asks for: logged on the SDK
 * host, and reported as init_success or init_fail (with the error message), after start_init.
 */
class SetupCallback(val sdk: BoosterSdk) : com.seldenia.booster.api.SetupCallback {
    override fun onResult(success: Boolean, message: String?) {
        sdk.logger.logRaw(4, "startSetUp onResult, success:$success, errormsg:$message")
        val params = LinkedHashMap<String, String>()
        params["is_debug"] = "0"
        if (success) {
            BoosterTechReportUtils.reportBoosterTech("init_success", params)
            return
        }
        // A null error message is reported as an empty string.
        params["error_msg"] = message ?: ""
        BoosterTechReportUtils.reportBoosterTech("init_fail", params)
    }
}
