/*
 * Reports the device's current connection as one of the string constants, read from the active
 * NetworkInfo of the ConnectivityManager obtained through MiniGameGlobal.application. Mobile
 * generations are chosen by comparing the numeric subtype against thresholds, highest first.
 */
package com.tencent.minigame.wrapper.extendcommon.report

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal

/**
 * 网络类型工具
 */
object NetworkTypeUtil {
    private const val TAG = "NetworkTypeUtil"

    /** 2G网络类型 */
    const val NETWORK_TYPE_2G = "2g"

    /** 3G网络类型 */
    const val NETWORK_TYPE_3G = "3g"

    /** 4G网络类型 */
    const val NETWORK_TYPE_4G = "4g"

    /** 5G网络类型 */
    const val NETWORK_TYPE_5G = "5g"

    /** WIFI网络类型 */
    const val NETWORK_TYPE_WIFI = "wifi"

    /** 无网络 */
    const val NETWORK_TYPE_NONE = "none"

    /** 未知网络 */
    const val NETWORK_TYPE_UNKNOWN = "unknown"

    /**
     * Checks run in order: no active network or not connected gives none, WIFI type gives wifi,
     * GPRS or EDGE gives 2g, then subtype thresholds 20, LTE and UMTS; LTE subtype 13 gives 4g,
     * while subtype 0 matches no branch and stays unknown.
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(): String {
        val application = MiniGameGlobal.application
        var result = NETWORK_TYPE_UNKNOWN
        try {
            // The safe cast yields null if the service is missing, which leads to none.
            val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo == null) {
                result = NETWORK_TYPE_NONE
            } else if (!networkInfo.isConnected) {
                result = NETWORK_TYPE_NONE
            } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                result = NETWORK_TYPE_WIFI
            } else if (networkInfo.subtype == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkInfo.subtype == TelephonyManager.NETWORK_TYPE_EDGE
            ) {
                result = NETWORK_TYPE_2G
            } else if (networkInfo.subtype >= NETWORK_TYPE_NR_SUBTYPE) {
                // Android.telephony.TelephonyManager#NETWORK_TYPE_NR
                result = NETWORK_TYPE_5G
            } else if (networkInfo.subtype >= TelephonyManager.NETWORK_TYPE_LTE) {
                result = NETWORK_TYPE_4G
            } else if (networkInfo.subtype >= TelephonyManager.NETWORK_TYPE_UMTS) {
                result = NETWORK_TYPE_3G
            }
        } catch (e: Exception) {
            // Any exception leaves result as last assigned, which is unknown when it occurs before
            // a branch is chosen.
            Log.e(TAG, "getNetworkType error", e)
        }
        return result
    }

    // Android.telephony.TelephonyManager.NETWORK_TYPE_NR
    private const val NETWORK_TYPE_NR_SUBTYPE = 20
}
