/*
 * Holds public parameters that are attached to reported events. Each setter stores values in
 * keyParams or extraParams and also forwards them to VideoReportInner and
 * ReportRegistry.pendingEvents. ObsaTorReporter reads extraParams when it merges an event and logs
 * keyParams.
 */
package app.report

import android.util.Log
import app.core.AppContext
import app.monitor.AppUtils
import app.log.VerificationLogger
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import report.ReportRegistry

object PublicParams {
    val logger = VerificationLogger("ObsaTorPublicParamsLog")
    /**
     * Values from setPublicParams are kept here as given, not converted to strings.
     */
    val keyParams: HashMap<String, Any> = HashMap()
    val extraParams: HashMap<String, String> = HashMap()

    fun refreshNetworkState() {
        val networkAvailable = AppUtils.isNetworkAvailable(AppContext.get())
        val message = "refreshNetworkAvailable---刷新网络是否可用: $networkAvailable"
        logger.logRaw(Log.INFO, message)
        // "network_available" is not a top-level key, so "true" or "false" goes to extraParams.
        setPublicParam("network_available", networkAvailable.toString())
    }

    fun setVpnState(packageName: String?, isActive: Boolean) {
        // Through setPublicParams both values land in keyParams whatever their names, not in
        // extraParams. When the VPN is inactive, accelerating_games is "".
        setPublicParams(
            mapOf(
                "accelerating_games" to if (isActive) packageName.orEmpty() else "",
                "vpn_state" to if (isActive) "enabled" else "disabled",
            ),
        )
        logger.logRaw(
            Log.INFO,
            "setVpnState, packageName: $packageName, enabled: $isActive",
        )
    }

    @JvmStatic
    fun setPublicParam(param: String, value: Any) {
        // Names in topLevelKeys go to keyParams and the rest to extraParams, both as strings. Only
        // extraParams is merged into every event by ObsaTorReporter.sendReport.
        if (param in ObsaTorReporter.topLevelKeys) {
            keyParams[param] = value.toString()
        } else {
            extraParams[param] = value.toString()
        }
        // VideoReportInner receives the original value; pendingEvents receives its string form.
        VideoReportInner.getInstance().setPublicParam(param, value)
        ReportRegistry.pendingEvents[param] = value.toString()
    }

    @JvmStatic
    fun setPublicParams(params: Map<String, Any>) {
        // Every entry goes into keyParams with no top-level check, unlike setPublicParam.
        keyParams.putAll(params)
        params.forEach { (key, value) ->
            VideoReportInner.getInstance().setPublicParam(key, value)
            ReportRegistry.pendingEvents[key] = value.toString()
        }
    }
}
