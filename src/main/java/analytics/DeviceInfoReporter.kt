/*
 * Collects device, app, SIM and network attributes into a shared set of public parameters and
 * sends analytics events along one of two paths. reportDeviceInfo fills the parameters in one pass
 * through putPublicParam, which hands each value to VideoReportInner unless
 * androidx.core.widget.k.d is true and always keeps a string copy in publicParams. Events from
 * reportEvent, reportUrlError and reportLoadWebEvent go straight to DirectReporter with
 * stringified values when that flag is true. Otherwise they are posted to the HandlerHolder
 * handler. errorUrls limits URL error reports to one per distinct message for the life of the
 * process.
 */
package analytics

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import alsara.AlsaraManager
import app.bridge.HandlerHolder
import app.channel.AppUtils
import app.channel.SignUtil
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import app.monitor5.ChannelConfig
import connectivity.ConnectivityChangeReceiver
import app.risk.DeviceIdProvider
import app.device.AdvertisingIdProvider
import app.device.SettingsUtil
import dispatch.BackgroundWorker
import app.dispatch.DispatchRunnable
import logging.LogManager
import androidx.core.content.ContextCompat
import java.net.NetworkInterface
import java.util.Collections
import java.util.TimeZone

object DeviceInfoReporter {

    /**
     * Tag placed in the error log lines written by this object.
     */
    private const val MARK = "O\u300780Oo0O"

    val LOGGER = LoggerFactory.getLogger("DTReportApi")

    // 本次会话中已上报的错误集合, key为错误内容
    val errorUrls: MutableSet<String?> = Collections.synchronizedSet(HashSet<String?>())

    /**
     * String copy of every value set through putPublicParam; writes lock the map itself, so any
     * other access should lock the same object.
     */
    @JvmField
    val publicParams = HashMap<String, String>()

    var enabled = false

    /**
     * Fills the public parameters in one pass, then registers a ConnectivityChangeReceiver for
     * CONNECTIVITY_ACTION on the application context.
     */
    fun reportDeviceInfo(context: Context) {
        putPublicParam("asdk", "biz_id")
        putPublicParam(ASDKManager.getUserid() ?: "", "user_id")
        var mac_address = ""
        // Only the interface named wlan0 is used; with no such interface or no hardware address
        // the value stays an empty string.
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            var intf: NetworkInterface? = null
            for (list in all) {
                if ("wlan0" == list.name) {
                    intf = list
                    break
                }
            }
            val mac = intf?.hardwareAddress
            if (mac != null) {
                val buf = StringBuilder()
                val size = mac.size
                // Each byte becomes two upper-case hex digits plus a colon, so bytes 0x0A and 0xFF
                // build "0A:FF:", and the final colon is removed just below to give "0A:FF".
                for (i in 0 until size) {
                    val aMac = mac[i]
                    buf.append(
                        String.format(
                            "%02X:",
                            java.lang.Byte.valueOf(aMac)
                        )
                    )
                }
                if (buf.length > 0) {
                    buf.deleteCharAt(buf.length - 1)
                }
                mac_address = buf.toString()
            }
        } catch (e: Exception) {
            LogManager.logger.error("tag:{$MARK}, msg:{" + "Get mac address exception. " + e.message + "}")
            // Any exception here is logged and reported as an empty MAC instead of stopping the
            // rest of the collection.
            mac_address = ""
        }
        putPublicParam(mac_address, "asdk_mac")
        putPublicParam(SignUtil.getAndroidId(ASDKManager.app), "android_id")
        putPublicParam(SignUtil.getAndroidId(ASDKManager.app), "android_id_ex")
        // 优先使用已缓存的 oaid，否则从 Setting 读取并缓存
        val alsaraManager = AlsaraManager.getInstance()
        val oaid: String?
        if (!TextUtils.isEmpty(alsaraManager.oaid)) {
            oaid = alsaraManager.oaid
        } else {
            oaid = SettingsUtil.getString(ASDKManager.app, "key_oaid_cache")
            LogManager.info("从 Setting 获取 oaid: {}", oaid)
            alsaraManager.oaid = oaid
        }
        putPublicParam(oaid ?: "", "oaid")
        // gaid is set to "default" first so the key exists at once; the posted task later
        // overwrites it on the background worker's handler with the advertising id, so gaid reads
        // "default" until that task runs.
        putPublicParam("default", "gaid")
        BackgroundWorker.instance.handler.post { putPublicParam(AdvertisingIdProvider.getAdvertisingId(), "gaid") }
        val tm =
            ASDKManager.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var operator = tm.simOperator
        // With a ready SIM the raw SIM operator code is kept; any other state is replaced by a
        // label, e.g. an absent SIM gives "no_sim", a network-locked SIM gives "need_pin" and an
        // unlisted state gives "other".
        operator =
            if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                operator!!
            } else {
                when (tm.simState) {
                    TelephonyManager.SIM_STATE_ABSENT -> "no_sim"
                    TelephonyManager.SIM_STATE_PIN_REQUIRED -> "pin_lock"
                    TelephonyManager.SIM_STATE_PUK_REQUIRED -> "puk_lock"
                    TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "need_pin"
                    else -> "other"
                }
            }
        putPublicParam(operator, "operator")
        putPublicParam(TimeZone.getDefault().id, "timezone")
        putPublicParam(getNetworkTypeEx(ASDKManager.app), "network_type_ex")
        putPublicParam(getSupportedAbiStr(), "adis")
        putPublicParam(ASDKManager.isDebug(), "debug_env")
        // versionName and versionCode joined by an underscore, e.g. name 1.2 and code 12 give
        // "1.2_12".
        putPublicParam("${SignUtil.packageInfo.versionName}_${SignUtil.packageInfo.versionCode}", "event_app_version")
        putPublicParam(SignUtil.packageInfo.versionName, "event_app_version_name")
        putPublicParam(SignUtil.packageInfo.versionCode, "event_app_version_code")
        val signprint = SignUtil.getSignature()
        putPublicParam(signprint, "signature")
        // A null ChannelConfig.channel is reported as the literal "10014".
        putPublicParam(
            ChannelConfig.channel ?: "10014",
            "apk_channel"
        )
        // The SDK version values are fixed literals, so the combined string and the separate name
        // and code must be changed together by hand.
        putPublicParam(
            "4.0.2_40002_9",
            "sdk_version"
        )
        putPublicParam("4.0.2", "sdk_version_name")
        putPublicParam(40002, "sdk_version_code")
        putPublicParam(AppUtils.osBrand(), "platform")
        putPublicParam(AppUtils.osBrand(), "os_type")
        val alsara36Version = AlsaraManager.getInstance().getAlsara36Cache() ?: ""
        putPublicParam(alsara36Version, "back_alsara")
        putPublicParam(SignUtil.getAndroidId(ASDKManager.app), "mid")
        putPublicParam(DeviceIdProvider.getRiskSafeDeviceId(), "sdid")
        val deviceId = DeviceIdProvider.getOriginDeviceId()
        putPublicParam(deviceId, "deviceid") // 设备唯一标识

        //增加设备信息参数 机型，系统，网络可用
        putPublicParam(java.lang.String.valueOf(Build.BRAND),"brand")
        putPublicParam(java.lang.String.valueOf(Build.MODEL),"model")
        putPublicParam(java.lang.String.valueOf(Build.VERSION.RELEASE),"os_ver")
        // This is app.monitor.AppUtils, a different class from the imported app.channel.AppUtils
        // used for platform and os_type.
        val network_available = app.monitor.AppUtils.isNetworkAvailable(ASDKManager.app);
        LOGGER.info("refreshNetworkAvailable, 刷新网络是否可用: ${network_available}")
        putPublicParam(network_available.toString(),"network_available")

        //注册网络变化监听器
        val receiver = ConnectivityChangeReceiver()
        // The receiver is registered on ASDKManager.app, the same application object the other
        // lookups use, and not on the context argument.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        ASDKManager.app.registerReceiver(receiver, filter);
    }

    // 0: 无网络或未知, 1: wifi, 2: 2G, 3: 3G, 4: 4G, 5: 5G
    fun getNetworkTypeEx(context: Context): Int {
        // Without ACCESS_NETWORK_STATE the result is 0 rather than an exception; 0 here is
        // PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
            return 0
        }
        // API 28 and below read the type and subtype from NetworkInfo; newer releases take
        // NetworkCapabilities of the active network further down.
        if (Build.VERSION.SDK_INT <= 28) {
            val activeNetworkInfo: NetworkInfo? = try {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            } catch (e: Exception) {
                LogManager.logger.error("tag:{$MARK}, msg:{" + (e.message ?: "") + "}")
                null
            }
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                return 0
            }
            // Mobile subtype codes map into the generations in the comment above, e.g. subtype 13
            // returns 4 and 20 returns 5. An unlisted subtype is matched by name, where TD-SCDMA,
            // WCDMA or CDMA2000 in any letter case count as 3 and anything else as 0.
            return when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo.subtype) {
                    1, 2, 4, 7, 11, 16 -> 2
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                    13, 18, 19 -> 4
                    20 -> 5
                    else -> try {
                        val subtypeName = activeNetworkInfo.subtypeName
                        if (subtypeName.equals("TD-SCDMA", true)
                            || subtypeName.equals("WCDMA", true)
                            || subtypeName.equals("CDMA2000", true)
                        ) 3 else 0
                    } catch (e: Exception) {
                        0
                    }
                }
                ConnectivityManager.TYPE_WIFI -> 1
                else -> 0
            }
        }
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports returns 1.
        // Cellular uses the telephony network type with the same code groups; other transports,
        // unlisted codes or any exception give 0.
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork ?: return 0
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)!!
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (tm.networkType) {
                    1, 2, 4, 7, 11, 16 -> return 2
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> return 3
                    13, 18, 19 -> return 4
                    20 -> return 5
                }
            }
            return 0
        } catch (e: Exception) {
            LogManager.logger.error("tag:{$MARK}, msg:{" + (e.message ?: "") + "}")
        }
        return 0
    }

    /**
     * Appends a comma after every ABI, so two ABIs give "arm64-v8a,armeabi-v7a," with a trailing
     * comma; if reading them throws, the literal text "null" is returned.
     */
    private fun getSupportedAbiStr(): String {
        val abis: Array<String>? = try {
            Build.SUPPORTED_ABIS
        } catch (e: Exception) {
            LogManager.error(e, "ClientUtilsLog", "getSupportedAbisStrings error")
            null
        }
        if (abis == null) {
            return "null"
        }
        val builder = StringBuilder()
        for (abi in Build.SUPPORTED_ABIS) {
            builder.append(abi.trim())
            builder.append(",")
        }
        return builder.toString()
    }

    /**
     * Value comes first and key second. VideoReportInner receives the value object as passed,
     * while publicParams always stores its toString form.
     */
    fun putPublicParam(value: Any, key: String) {
        if (!androidx.core.widget.k.d) {
            VideoReportInner.getInstance().setPublicParam(key, value)
        }
        synchronized(publicParams) {
            publicParams[key] = value.toString()
        }
    }

    @JvmStatic
    fun reportUrlError(url: String, method: String?, t: Throwable) {
        LOGGER.debug("urlError url: {}, method: {}, msg: {}", url, method, t.message)
        // 本次会话中只上报一次同样错误
        val returnCode = t.message
        if (errorUrls.contains(returnCode)) {
            return
        }
        errorUrls.add(returnCode)
        val properties = HashMap<String, Any?>()
        properties["return_code"] = returnCode
        properties["url"] = url
        properties["method"] = method
        reportEvent("net_error_result", properties)
    }

    /** [reportEvent] for a map of any kind (Java callers build theirs with MapUtils.mapOf). */
    @JvmStatic
    fun reportEvent(eventCode: String, properties: Map<String, Any?>) = reportEvent(eventCode, HashMap(properties))

    /**
     * When androidx.core.widget.k.d is true, every value is turned into a string, with null
     * becoming an empty string, and sent directly through DirectReporter. Otherwise the map is
     * passed unchanged in a DispatchRunnable posted to the HandlerHolder handler.
     */
    fun reportEvent(eventCode: String, properties: HashMap<String, Any?>) {
        if (androidx.core.widget.k.d) {
            val temProperties = HashMap<String, String>(properties.size)
            properties.forEach { (key, value) ->
                temProperties[key] = value?.toString() ?: ""
            }
            DirectReporter.reportDirectly(eventCode, temProperties)
            return
        }
        HandlerHolder.getHandler().post(DispatchRunnable(5, eventCode, properties))
    }

    fun reportLoadWebEvent(url: String, isWebView: Boolean) {
        // Nothing is reported while ASDKManager says a login or a payment is in progress.
        if (ASDKManager.isLogining() || ASDKManager.isisPaying()) {
            return
        }
        val hasInit = ASDKManager.hasInit()
        LogManager.d("--reportLoadWebEvent--","----hasInited:$hasInit, isWebView:$isWebView, url:$url, ")
        // The direct path sends hasInited, isWebView and url as strings under asdk_load_web_url;
        // the other path posts a DeferredTask carrying the same three values.
        if (androidx.core.widget.k.d) {
            val properties = HashMap<String, String>()
            properties["hasInited"] = hasInit.toString()
            properties["isWebView"] = isWebView.toString()
            properties["url"] = url
            DirectReporter.reportDirectly("asdk_load_web_url", properties)
            return
        }
        HandlerHolder.getHandler().post(DeferredTask(url, hasInit, isWebView))
    }

}
