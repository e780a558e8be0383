package androidx.compose.foundation.lazy.layout

import app.auth2.LoggerHolder
import app.dispatch3.SdkStartupCoroutine
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskRsp
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.SDKInitConfig
import app.analytics.ApiResponse
import app.report3.TechReportUtils
import vpn.ApiFailure
import app.core.AppContext
import vpn.ListResult
import vpn.VpnPermissionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One function object whose behaviour is chosen by [b]; [c] and [d] are the captured values. */
class c_2(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // b picks the branch and the casts below are unchecked, so a c, d or obj that doesn't
        // match its branch throws ClassCastException.
        return when (b) {
            6 -> {
                val sdkInitConfig = c as SDKInitConfig
                val resultCallback = d as ((Boolean) -> Unit)?
                val isSuccess = obj as Boolean
                if (isSuccess) {
                    ASDKManager.afterInitContextSuccess(sdkInitConfig)
                    // initError is cleared only after the success hook has run with the config.
                    ASDKManager.initError = null
                    ASDKManager.logger.info("init all success...")
                    val config = ASDKManager.initConfig
                    if (config != null && config.isDebug) {
                        // Debug builds log the device ids the SDK runs with (the ids are looked up
                        // off the main thread).
                        CoroutineScope(Dispatchers.IO).launch { SdkStartupCoroutine().runInitLog() }
                    }
                }
                // The callback receives both outcomes, after any success setup has finished.
                resultCallback?.invoke(isSuccess)
                Unit
            }

            7 -> {
                val onFail = c as (Int, String?) -> Unit
                val onSuccess = d as (GetAdsTaskRsp) -> Unit
                val apiResponse = obj as ApiResponse
                val logger = LoggerHolder.logger
                val msg = apiResponse.message
                val channelCode = apiResponse.code
                val data = apiResponse.body as GetAdsTaskRsp?
                if (data == null) {
                    logger.logError("getAdsTask: data null, channelCode=$channelCode, msg=$msg")
                    // With no body, the transport channelCode and message go to onFail.
                    onFail(channelCode, msg)
                } else if (channelCode == 0 && data.retcode == 0) {
                    onSuccess(data)
                } else {
                    val retcode = data.retcode
                    val errmsg = data.errmsg
                    logger.logRaw(5, "getAdsTask fail, channel=$channelCode, retcode=$retcode, errmsg=$errmsg")
                    val errmsg1 = data.errmsg
                    // From here onFail gets the server retcode. An empty server errmsg falls back
                    // to the transport message.
                    onFail(data.retcode, if (errmsg1.length != 0) errmsg1 else msg)
                }
                Unit
            }

            10 -> {
                val onFail = c as (Int, String?, Boolean) -> Unit
                val onSuccess = d as (AddGameAccelerateDurationRsp) -> Unit
                val apiResponse = obj as ApiResponse
                val logger = LoggerHolder.logger
                val msg = apiResponse.message
                val channelCode = apiResponse.code
                val data = apiResponse.body as AddGameAccelerateDurationRsp?
                if (data == null) {
                    logger.logError("addGameAccelerateDuration: data null, channelCode=$channelCode, msg=$msg")
                    // All three failure paths pass false as the third argument.
                    onFail(channelCode, msg, false)
                } else if (channelCode == 0 && data.retcode == 0) {
                    onSuccess(data)
                } else {
                    val retcode = data.retcode
                    val errmsg = data.errmsg
                    logger.logRaw(5, "addGameAccelerateDuration fail, channel=$channelCode, retcode=$retcode, errmsg=$errmsg")
                    val errmsg1 = data.errmsg
                    // An empty errmsg falls back to the transport message, as in the other
                    // responses.
                    onFail(data.retcode, if (errmsg1.length != 0) errmsg1 else msg, false)
                }
                Unit
            }

            17 -> {
                val packageName = c as String
                val callback = d as (VpnPermissionResult) -> Unit
                val result = obj as VpnPermissionResult
                AccRequestActivity.logger.log(4, "doRequestVpnPermission, $result")
                // A failure is reported with return_code "1" plus its code and message. ListResult
                // is reported with return_code "0". Any other subtype throws before the callback
                // runs.
                if (result is ApiFailure) {
                    TechReportUtils.LOG
                    val errorCode = result.errorCode.toString()
                    val errorMsg = result.errorMsg
                    val map = LinkedHashMap<String, String>()
                    AppContext.getContext()
                    map["is_debug"] = "0"
                    map["return_code"] = "1"
                    map["error_code"] = errorCode
                    map["error_msg"] = errorMsg
                    map["boost_package_name"] = packageName
                    TechReportUtils.logTechReport("fetch_vpn_permission_result", map)
                } else if (result is ListResult) {
                    TechReportUtils.LOG
                    val map = LinkedHashMap<String, String>()
                    AppContext.getContext()
                    map["is_debug"] = "0"
                    map["return_code"] = "0"
                    map["boost_package_name"] = packageName
                    TechReportUtils.logTechReport("fetch_vpn_permission_result", map)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The callback runs only after the report is sent.
                callback(result)
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
