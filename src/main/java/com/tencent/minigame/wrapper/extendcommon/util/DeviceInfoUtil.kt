/*
 * Supplies a device identifier and OS/model fields for reporting. The identifier is resolved once
 * and cached in SharedPreferences. Both preloadDeviceId and getDeviceId return the cached
 * non-empty value when present. Otherwise they ask TelephonyManager for a hardware ID when
 * READ_PHONE_STATE is granted, or fall back to a random string. Whichever method runs first
 * persists the value, so later calls return the same ID, including a random one.
 */
package com.tencent.minigame.wrapper.extendcommon.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal

/**
 * 设备信息工具类。
 *
 * 该工具用于统一获取埋点及通用信息需要的设备维度字段。
 */
internal object DeviceInfoUtil {
    /**
     * Both ID methods use this file and key.
     */
    private const val PREFS_NAME = "minigame_report_prefs"
    private const val KEY_DEVICE_ID = "device_id"

    private fun generateRandomDeviceId(): String {
        // Builds 15 characters drawn from the 52 ASCII letters, with no digits, using Kotlin's
        // default Random.
        val chars = ('a'..'z') + ('A'..'Z')
        return (1..15).map { chars.random() }.joinToString("")
    }

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun preloadDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // A stored empty string counts as absent and triggers resolution again.
        prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotEmpty() }?.let {
            return it
        }

        val deviceId = resolveDeviceId(context)
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).commit()
        return deviceId
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun resolveDeviceId(context: Context): String {
        // Any exception, such as SecurityException from the telephony calls, becomes null and so
        // leads to a random ID.
        return runCatching {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                        as? TelephonyManager
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Tries slot 0 first, then slot 1, and skips empty results.
                    telephonyManager?.getImei(0)?.takeIf { it.isNotEmpty() }
                        ?: telephonyManager?.getImei(1)?.takeIf { it.isNotEmpty() }
                } else {
                    telephonyManager?.deviceId?.takeIf { it.isNotEmpty() }
                }
            } else {
                null
            }
        }.getOrNull() ?: generateRandomDeviceId()
    }

    const val OS_NAME = "android"
    @get:JvmName("osApiVersionValue")
    val osApiVersion: Int get() = Build.VERSION.SDK_INT
    @get:JvmName("osVersionValue")
    val osVersion: String get() = "$OS_NAME${Build.VERSION.RELEASE}"
    @get:JvmName("deviceModelValue")
    val deviceModel: String get() = Build.MODEL
    @get:JvmName("deviceBrandValue")
    val deviceBrand: String get() = Build.BRAND

    @JvmStatic
    @JvmOverloads
    fun getDeviceId(context: Context = MiniGameGlobal.application): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotEmpty() }?.let {
            return it
        }

        val deviceId = resolveDeviceId(context)
        // apply is asynchronous, and a failure here is swallowed. The ID is still returned, but it
        // may not persist.
        runCatching {
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }

    @JvmStatic
    fun getOsVersion(): String = osVersion

    @JvmStatic
    fun getOsApiVersion(): Int = osApiVersion

    @JvmStatic
    fun getDeviceBrand(): String = deviceBrand

    @JvmStatic
    fun getDeviceModel(): String = deviceModel
}
