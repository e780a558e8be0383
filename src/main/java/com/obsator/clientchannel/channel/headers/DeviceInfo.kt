/*
 * Holds a snapshot of the device whose defaults are read from Build, the system locale and
 * g4_2.t() each time an instance is built. withCountry copies an instance with only country
 * changed, and defaultCountryCode supplies countryCode when none is passed.
 */
package com.obsator.clientchannel.channel.headers

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import com.google.android.gms.internal.measurement.g4_2
import java.util.Locale

/**
 * 设备信息类
 */
data class DeviceInfo (
    private val platform: Int = 1,                // 平台
    private val brand: String = Build.BRAND,         // 品牌
    private val mode: String = Build.MODEL,            // 型号
    private val manufacturer: String = Build.MANUFACTURER,   // 生产厂商
    private val product: String = Build.PRODUCT,       // 产品名
    private val osVer: String = Build.VERSION.SDK_INT.toString(),// Android SDK版本号
    private val osVerName: String = Build.VERSION.RELEASE,   // Android系统版本号
    private val abis: Array<String> = Build.SUPPORTED_ABIS,  // 支持abi格式
    private var language: String = g4_2.t(),     // 语言
    private var country: String = "",               // 国家
    var countryCode: String = defaultCountryCode(),      // 地区码
    var androidId: String = "",                     // 设备唯一标识
    private var screenWidth: Int = 0,                    // 屏幕宽度
    private var screenHeight: Int = 0,               // 屏幕高度
    var imei: String? = ""                          // imei
){
    /**
     * Static factory, so Java callers can call DeviceInfo.withCountry directly.
     */
    companion object {
        /**
         * 创建一个设置了country的DeviceInfo对象
         * @param country
         * @return DeviceInfo
         */
        @JvmStatic
        fun withCountry(deviceInfo: DeviceInfo,country: String): DeviceInfo {
            // Every field except country comes from the source, so default expressions such as
            // defaultCountryCode() are not evaluated again. abis points to the same array as in
            // the source.
            return DeviceInfo(
                platform = deviceInfo.platform,
                brand = deviceInfo.brand,
                mode = deviceInfo.mode,
                manufacturer = deviceInfo.manufacturer,
                product = deviceInfo.product,
                osVer = deviceInfo.osVer,
                osVerName = deviceInfo.osVerName,
                abis = deviceInfo.abis,
                language = deviceInfo.language,
                country = country,
                countryCode = deviceInfo.countryCode,
                androidId = deviceInfo.androidId,
                screenWidth = deviceInfo.screenWidth,
                screenHeight = deviceInfo.screenHeight,
                imei = deviceInfo.imei
            )
        }
    }
}
private fun defaultCountryCode(): String {
    val locale: Locale = try {
        // Takes the first locale of the system configuration. The !! throws when that list is
        // empty, and that exception is handled by the catch below.
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
    } catch (_: Exception) {
        // LocaleList needs API 24 (N), so older releases fall back to the JVM default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
    }
    // Only the region is returned, e.g. "US" for en-US. A locale without a region gives an empty
    // string.
    return locale.country
}
