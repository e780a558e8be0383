/*
 * Initializes the SDK in a fixed order of steps inside one suspend call. It fetches the init
 * response, fills the shared host, package and login lists, and runs the native context check with
 * the response's signatures. It then starts the pay-channel setup and loads the web channel plugin
 * config. State lives in singletons (ASDKManager, HostManager, LoginManager, LogSink) that later
 * steps and other code read. Any failure before the pay-channel step records
 * ASDKManager.initError, calls onResult with false and stops, so later steps only run on an
 * accepted response.
 */
package app.dispatch3

import analytics.DeviceInfoReporter
import android.content.res.AssetManager
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.c_2
import androidx.viewpager.widget.d_2
import api.callback.SdkInitializer
import app.asdk.net.HostManager
import app.channel.ConfigParser
import app.config2.RainbowConfig
import app.login.LoginManager
import app.pay.reporting.AppContextHolder
import app.tasks.LogSink
import app.tasks.RemoteConfig
import com.renrinex.android.asdk.base.ASDKNotInitializedException
import com.renrinex.android.asdk.base.InitContextCheckException
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.NetCore
import com.renrinex.android.asdk.core.SDKInitConfig
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import com.renrinex.android.asdk.core.net.entity.SDKInitRsp
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.tracking.putErrorInfo
import java.io.FileInputStream
import java.util.Locale

/**
 * Runs the SDK initialization: fetches the app info, sets up hosts, login methods,
 * the native context and the pay channels, then loads the web channel plugin config.
 */
class SdkInitSuspendLambda(
    private val onResult: ((Boolean) -> Unit)?,
    private val config: SDKInitConfig
) {
    /**
     * On the success path onResult is never called directly here; it is only handed to the
     * pay-channel step near the end.
     */
    suspend fun invoke() {
        var result: SDKInitRsp? = null
        // The app id of the config goes with every SDK request (init_asdk's first).
        ASDKManager.appId = config.appId
        ASDKManager.refreshDeviceInfo()
        try {
            val sdkInitializer =
                ASDKManager.getService() as SdkInitializer
            // Any throwable from the service lookup, the cast or the request lands in the catch,
            // which leaves result null so the check below handles it.
            result = sdkInitializer.initSdk() as SDKInitRsp?
            val map = LinkedHashMap<String, Any?>()
            map.putErrorInfo(null)
            // The same event name reports both outcomes; putErrorInfo with null or with the
            // exception tells them apart.
            DeviceInfoReporter.reportEvent("asdk_init_result", map)
        } catch (e: Throwable) {
            ASDKManager.log.error("init error. $e")
            val map = LinkedHashMap<String, Any?>()
            map.putErrorInfo(e)
            DeviceInfoReporter.reportEvent("asdk_init_result", map)
            ASDKManager.initError = e
            result = null
        }
        // A response without encryption is treated like no response, because the private key and
        // signatures below come from it; this also replaces any initError set in the catch with
        // "app info empty".
        if (result?.encryption == null) {
            ASDKManager.initResult = null
            ASDKManager.initError = Exception("app info empty")
            ASDKManager.log.error("init error. result empty.")
            if (result != null) {
                result.loginMethodList
            }
            onResult?.invoke(false)
            return
        }
        ASDKManager.log.info("init method success.")
        // Clearing first makes the list hold only this response's names; null packageNames leaves
        // it empty.
        ASDKManager.packageNameList.clear()
        ASDKManager.packageNameList.addAll(result.packageNames ?: emptyList())

        // Reset and refill happen under HostManager.lock, so code synchronizing on the same lock
        // never sees the host lists half rebuilt.
        synchronized(HostManager.lock) {
            HostManager.resetHosts()
            val biz = result.hosts?.biz
            if (biz != null && !biz.isEmpty()) {
                // A host already present is not added again, so biz [a, a, b] adds a only once.
                for (host in biz) {
                    val bizHosts = HostManager.bizHosts
                    if (!bizHosts.contains(host)) {
                        bizHosts.add(host)
                    }
                }
            } else {
                HostManager.log.error("biz host is null.")
            }
            val beaconReport = result.hosts?.beaconReport
            if (beaconReport != null && !beaconReport.isEmpty()) {
                for (host in beaconReport) {
                    val reportHosts = HostManager.reportHosts
                    if (!reportHosts.contains(host)) {
                        reportHosts.add(host)
                    }
                }
            } else {
                HostManager.log.error("report host is null.")
            }
            HostManager.log.debug(
                "1: " + HostManager.hosts + " 2: " + HostManager.bizHosts + " 3: " + HostManager.reportHosts
            )
        }

        // "first_in" is stored after the first start, so a missing flag marks the first activation
        val startMap = LinkedHashMap<String, Any?>()
        val context = AppContextHolder.context
        // The flag is read before it is written: the first start reads false and reports "1",
        // later starts read true and report "0"; commit writes synchronously before the events go
        // out.
        val firstIn = context.getSharedPreferences("app_asdk_sp", 0).getBoolean("first_in", false)
        context.getSharedPreferences("app_asdk_sp", 0).edit().putBoolean("first_in", true).commit()
        startMap["is_first_active"] = if (!firstIn) "1" else "0"
        DeviceInfoReporter.reportEvent("start_up", startMap)
        DeviceInfoReporter.reportEvent("turn_foreground", LinkedHashMap<String, Any?>())

        val loginMethods = ArrayList<LoginMethod>()
        val loginMethodList = result.loginMethodList
        if (loginMethodList != null) {
            loginMethods.addAll(loginMethodList)
        }
        // Only a non-empty list replaces the stored login methods; a null or empty list keeps the
        // previous ones.
        if (!loginMethods.isEmpty()) {
            LoginManager.loginMethods.clear()
            LoginManager.loginMethods.addAll(loginMethods.sortedWith(d_2(12)))
            LoginManager.log.info("init loginMethods-size:" + loginMethods.size)
        }
        LoginManager.log.debug("----loginMethods--size---" + LoginManager.loginMethods.size)
        for (method in LoginManager.loginMethods) {
            LoginManager.log.info(method.toString())
        }

        ASDKManager.log.info("init loginMethodList." + result.loginMethodList)
        // The private key is stored before the context check, so it stays set even when that check
        // fails.
        ASDKManager.privateKey = result.encryption.privateKey
        try {
            val netCore = NetCore.INSTANCE
            val app2 = ASDKManager.app
            // Locale.ROOT keeps lowercasing independent of the device locale; under a Turkish
            // locale, for example, "I" would otherwise not become "i".
            val involvedMD5 = result.encryption.apkSign.lowercase(Locale.ROOT)
            val lowercase = result.encryption.debugApkSign.lowercase(Locale.ROOT)
            val initContext = netCore.initContext(app2, involvedMD5, lowercase)
            // A non-empty string from initContext means the check failed, and that string becomes
            // the message of both exceptions.
            if (!TextUtils.isEmpty(initContext)) {
                ASDKManager.log.warn("init context error.")
                val e2 = InitContextCheckException(initContext, null)
                val map = LinkedHashMap<String, Any?>()
                map.putErrorInfo(e2)
                DeviceInfoReporter.reportEvent("init_context_result", map)
                ASDKManager.initError = ASDKNotInitializedException(initContext)
                ASDKManager.initResult = null
                onResult?.invoke(false)
                return
            }
            val map = LinkedHashMap<String, Any?>()
            map.putErrorInfo(null)
            DeviceInfoReporter.reportEvent("init_context_result", map)
        } catch (e: Throwable) {
            ASDKManager.log.warn("init context error. detail: $e")
            val map = LinkedHashMap<String, Any?>()
            map.putErrorInfo(e)
            DeviceInfoReporter.reportEvent("init_context_result", map)
            ASDKManager.initError = e
            onResult?.invoke(false)
            return
        }
        ASDKManager.log.info("init context success...")

        // The config and onResult are passed into the callback given to the pay-channel fetch.
        ASDKManager.fetchAndCreatePayChannel(config, c_2(6, config, onResult))
        ASDKManager.initRainbow()

        // A non-empty cached value is applied at once; requestSingleConfig then registers LogSink
        // to receive the requested value.
        var value = RainbowConfig.getConfig("webChannelPluginConfig")
        if (value != null && value.length != 0) {
            LogSink.pluginConfig = value
        }
        RainbowConfig.requestSingleConfig("webChannelPluginConfig", LogSink)
        value = RainbowConfig.getConfig("webChannelCallbackUrls")
        if (value != null && value.length != 0) {
            // The value is split on commas without trimming, so "a,b" adds a and b, while "a, b"
            // adds " b" with its leading space.
            LogSink.callbackUrls.addAll(value.split(","))
        }
        RainbowConfig.requestSingleConfig("webChannelCallbackUrls", LogSink.callbackUrlsReceiver)
        try {
            // A null stream skips the whole block; use closes the stream even when parsing throws.
            LogSink.openConfigStream(LogSink.pluginConfig)?.use { inputStream ->
                val bArr: ByteArray = inputStream.readBytes()
                val str = String(bArr, Charsets.UTF_8)
                // Only configs that did not come from bundled assets or local files are cached
                if ((inputStream !is AssetManager.AssetInputStream) && (inputStream !is FileInputStream)) {
                    LogSink.saveConfig(LogSink.pluginConfig, str)
                }
                // The nullable list serializer lets a JSON null decode to a null remoteConfigs,
                // which leaves configMap empty after the clear below.
                LogSink.remoteConfigs = ConfigParser.json.decodeFromString(
                    ListSerializer(RemoteConfig.serializer()).nullable,
                    str
                )
                LogSink.configMap.clear()
                // Each channel maps to the config that lists it; when two configs list the same
                // channel, put keeps the later one.
                LogSink.remoteConfigs?.forEach { remoteConfig ->
                    remoteConfig.channels.forEach { channel ->
                        LogSink.configMap.put(channel, remoteConfig)
                    }
                }
            }
        } catch (e: Throwable) {
            // A read, decode or save failure is only printed; if decoding throws, configMap has
            // not been cleared yet and keeps its earlier entries.
            e.printStackTrace()
        }
    }
}
