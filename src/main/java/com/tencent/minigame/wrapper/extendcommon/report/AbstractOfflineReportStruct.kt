/*
 * Base class for offline report events. Subclasses supply a log tag, a log id and a custom-data
 * string. report() packs these with the common data into JSON shaped as report_list holding one
 * entry with log_id, common_data and custom_data. It sends the result through
 * FailedReportCacheManager when caching is enabled for that log id, and otherwise straight through
 * OfflineReportUtil. The device and host properties are read again on every access, except
 * deviceId, which is computed once per instance.
 */
package com.tencent.minigame.wrapper.extendcommon.report

import android.util.Log
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal
import com.tencent.minigame.wrapper.extendcommon.util.DeviceInfoUtil
import org.json.JSONObject

/**
 * 离线上报
 */
abstract class AbstractOfflineReportStruct {

    /**
     * Defaults to {"Device": 2}; overrides can add fields, but only integer values.
     */
    open fun getCommonData(): Map<String, Int> {
        return mapOf("Device" to device)
    }

    abstract fun getLogTAG(): String
    abstract fun getLogId(): Int
    abstract fun getCustomData(): String
    private val device: Int = 2
    /**
     * Computed lazily on first access and then reused; needs MiniGameGlobal.application to be set
     * by that time.
     */
    val deviceId: String by lazy { DeviceInfoUtil.getDeviceId(MiniGameGlobal.application) }
    var extInfo: String = ""

    val osName: String
        get() = "android"

    val osVersion: String
        get() = DeviceInfoUtil.getOsVersion()

    @get:Suppress("MemberVisibilityCanBePrivate")
    val osApiVersion: Int
        get() = DeviceInfoUtil.getOsApiVersion()

    val networkType: String
        get() = NetworkTypeUtil.getNetworkType()

    val hostAppId: String
        get() = MiniGameGlobal.hostId

    @get:Suppress("MemberVisibilityCanBePrivate")
    val hostPackageName: String
        get() = MiniGameGlobal.hostPackageName

    @Suppress("MemberVisibilityCanBePrivate")
    val deviceBrand: String
        get() = DeviceInfoUtil.getDeviceBrand()

    @Suppress("MemberVisibilityCanBePrivate")
    val deviceModel: String
        get() = DeviceInfoUtil.getDeviceModel()

    /**
     * Report
     */
    fun report() {
        // Any exception, while building the JSON or while sending, is logged and not rethrown to
        // the caller.
        runCatching {
            Log.i(getLogTAG(), "LogId ${getLogId()}")
            val offlineReportData = JSONObject(toMap())
            val context = MiniGameGlobal.application
            // getLogId is called several times per report, so subclasses need to return the same
            // value on every call.
            if (FailedReportCacheManager.isCacheEnabled(getLogId())) {
                FailedReportCacheManager.reportWithCache(
                    context, getLogId(), offlineReportData
                )
            } else {
                OfflineReportUtil.report(offlineReportData)
            }
        }.onFailure {
            Log.e(getLogTAG(), "Serialization fails.", it)
        }
    }

    /**
     * Open so that subclasses can change the payload shape; the default always wraps exactly one
     * entry in the report_list list.
     */
    open fun toMap(): Map<String, List<Map<String, Any>>> {
        return mapOf(
            "report_list" to listOf(
                mapOf(
                    "log_id" to getLogId(),
                    "common_data" to getCommonData(),
                    "custom_data" to getCustomData()
                )
            )
        )
    }
}
