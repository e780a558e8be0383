/*
 * Runs the app's whole startup sequence once per process, inside Application.onCreate. It first
 * fills the shared context holders, because every later step reads its context back through
 * AppBootstrap.getAppContext or AppContext.getContext. It then chooses the log directory,
 * configures crash reporting from a builder, sets up remote config and diagnostics, starts
 * attribution, and fills PublicParams with device, network and identity values for analytics. It
 * registers callbacks that push later id and OAID changes into those stores. Finally it records
 * first-open events, enqueues a delayed heartbeat worker, applies the saved language and launches
 * the startup tasks in the background.
 */
package com.obsator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.NetworkInfo
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import analytics.TaskRunner
import app.task.TaskExecutor
import analytics.PublicParams
import analytics.AlsaraCallback
import app.report.ObsaTorReporter as Reporter
import lifecycle.AppStatusHelper
import base.MonitorContext
import app.dispatch3.StartupTasks
import app.bootstrap2.AppBootstrap
import bootstrap.BootstrapInitializer
import com.obsator.swtich.ReportConfigHandler
import com.obsator.swtich.SwitchConfig
import app.bugly.BuglyIdManager
import app.bugly.UniqueIdUpdater
import app.report2.AlsaraTask
import buglylog.Log2
import app.common.EventMapBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bumptech.glide.e_2
import app.channel.AppUtils
import app.oaid.Endpoint
import com.dallevex.security.hydeviceid.NativeBridge
import com.obsator.report.NetChangeBroadcastReceiver
import com.obsator.report.schedule.HeartBeatReportWorker
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import com.tencent.qmsp.sdk.u.U
import app.core.AppContext
import app.core.PZActivityManager
import crash.CrashReporter
import crashreport.CrashReportBuilder
import crashreport.CrashReportDefaults
import app.device.CacheConfig
import app.device.DeviceIdentity
import app.device.PackageUtils
import diag.report.DiagCore
import endpoint.ErrorReporter
import firstopen.FirstStar
import firstopen.FirstStarLogger
import config.HeartBeatConfig
import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.language.LanguageManager
import app.language.SystemLanguageManager
import app.log.TaggedLog
import logwriter.LogWriter
import metric.MetricSla
import observer.OaidObserver
import plugin.PluginFactoryHolder
import pluginset.PluginNames
import alsara.OaidManager
import alsara.AlsaraManager
import rainbow.config.RainbowConfigManager
import setup.BaseRecord
import app.hook.HookDispatcher
import rconfigstore.RConfigStorage
import logging.Logger2
import vellevel.AppInfo
import vellevel.CollectConfig
import vellevel.ConfigCenter
import vellevel.ConfigParser
import vellevel.CrashCallback
import vellevel.CrashExtras
import vellevel.CrashModule
import vellevel.DefaultConfigParser
import vellevel.LogStore
import zennenix.Diagnostics
import vellevel.NetUtil
import vellevel.PatchInfo
import vellevel.AlsaraSync
import vellevel.ReportSession
import app.monitor.ReportEndpoints
import app.init.ImageLoaderHolder
import app.bridge.StatReporter
import crashreport.UploadCallback

class ObsaTorApp : Application() {
    val configLazy = lazy(BootstrapInitializer(1))

    /** The app's image loader, whose memory cache AppMemoryMonitor releases; the program builds none, so it stays null. */
    var cacheHolder: ImageLoaderHolder? = null

    /**
     * Everything below runs synchronously on the main thread before any activity is created,
     * except the coroutine launched at the end and any work handed to TaskExecutor.
     */
    override fun onCreate() {
        super.onCreate()

        // 初始化BootStrap的应用上下文
        AppBootstrap.appContext = applicationContext

        // 初始化全局上下文
        AppContext.applicationContext = this

        // 初始化AppContext
        AppContext.app = applicationContext

        // 初始化Activity管理器，用于Activity生命周期监听
        AppContext.getApplication().registerActivityLifecycleCallbacks(PZActivityManager.lifecycleCallbacks)

        // 初始化文件路径管理器，设置日志根路径
        val context = AppBootstrap.getAppContext()
        val externalFilesDir = context.getExternalFilesDir(null)

        // 如果有外部存储，使用外部存储；否则使用内部存储
        val rootPath = if (externalFilesDir != null) {
            // Both branches append the same subdirectory, so only the parent differs between
            // external and internal storage.
            val externalPath = "${externalFilesDir.absolutePath}${"/pingzerolog"}"
            externalPath
        } else {
            val internalPath = "${context.filesDir.absolutePath}${"/pingzerolog"}"
            internalPath
        }
        // The same root path is stored in three places, so all of them must be updated together if
        // the location changes.
        LogStore.logDir = rootPath
        // The app's log writer and debug log share read the root as Diagnostics.logDirectory; the
        // feedback log list reads it as AppUtils.logFilePath.
        Diagnostics.logDirectory = rootPath
        app.monitor.AppUtils.logFilePath = rootPath

        // 确保目录存在
        val rootDir = File(rootPath)
        // mkdirs also creates missing parents; its result is not checked, so a failure only shows
        // up when a writer opens a file there.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        LogStore.formatter = LogWriter(27)

        // 初始化Bugly
        var buglyContext = AppBootstrap.getAppContext()
        val buglyBuilder = CrashReportBuilder(BuglyIdManager.appId, BuglyIdManager.appKey)
        // The literal host is non-empty, so serverHost is set, and it must then appear in
        // ReportEndpoints.hosts or the labelled block below returns early.
        if (!TextUtils.isEmpty("https://pro.bugly.qq.com")) {
            buglyBuilder.serverHost = "https://pro.bugly.qq.com"
        }
        // The unique id is the cached id from AlsaraManager; the same cache is read again later
        // for syncing, for BuglyIdManager and for the "aqimei" public parameter.
        buglyBuilder.uniqueId = AlsaraManager.getInstance().getAlsara36Cache()
        buglyBuilder.userId = DeviceIdentity.getAndroidId(AppContext.getContext())
        buglyBuilder.deviceModel = Build.MODEL
        buglyBuilder.buildType = "Release"
        buglyBuilder.appChannel = AppContext.getContext().packageName
        buglyBuilder.logLevel = CrashReportDefaults.logLevel
        buglyBuilder.enableUserInfoReport = true
        buglyBuilder.enableDeviceInfoReport = true
        buglyBuilder.enableMonitorReport = true
        val buglyLogger = BuglyIdManager.LOG
        buglyLogger.log(Log.INFO, "builder.uniqueId:" + buglyBuilder.uniqueId)
        buglyLogger.log(Log.INFO, "builder.userId:" + buglyBuilder.userId)
        buglyLogger.log(Log.INFO, "builder.deviceModel:" + buglyBuilder.deviceModel)
        // Version and build number are logged as fixed text; neither is set on the builder here.
        buglyLogger.log(Log.INFO, "builder.appVersion:null")
        buglyLogger.log(Log.INFO, "builder.buildNumber:null")
        buglyLogger.log(Log.INFO, "builder.appChannel:" + buglyBuilder.appChannel)
        val crashCallback = CrashCallback(4)
        val uploadCallback = UploadCallback(4)
        buglyBuilder.callbacks.setCrashCallback(crashCallback)
        buglyBuilder.callbacks.setUploadCallback(uploadCallback)
        // On Android the main process is named after the package, so this is false in any
        // secondary process; it later decides which memory monitor is dropped.
        val isMainProcess = PackageUtils.getProcessName(buglyContext) == buglyContext.packageName
        // 服务器地址不合法时跳过其余的Bugly初始化
        run buglyInit@{
            if (!TextUtils.isEmpty(buglyBuilder.serverHost)) {
                val serverHost = buglyBuilder.serverHost
                // An unknown host logs an error and skips everything in this block, including
                // CrashReporter.init and the init-cost record.
                if (!ReportEndpoints.hosts.contains(serverHost)) {
                    Log.e("Bugly_Init", "Bugly init failed, please make sure serverHostType is valid.")
                    return@buglyInit
                }
                ReportEndpoints.defaultUrl = serverHost
            }
            // The start time is paired with a second uptime reading at the end of the block to
            // record how long the setup took.
            val uptimeMillis = SystemClock.uptimeMillis()
            MonitorContext.setContext(buglyContext)
            val monitorContext = MonitorContext.getContext()
            val cacheDataInterval = buglyBuilder.cacheDataInterval
            // Only a positive interval overrides CollectConfig; zero or a negative value leaves
            // the existing interval in place.
            if (cacheDataInterval > 0L) {
                CollectConfig.cacheDataInterval = cacheDataInterval
                Logger2.INSTANCE.i("VelleVel_meta", "setCacheDataInterval, interval: $cacheDataInterval")
            }
            if ("foreground".equals(null) || "background".equals(null)) {
                try {
                    val indexOf = AppStatusHelper.states.indexOf(null)
                    if (indexOf >= 0) {
                        AppStatusHelper.lastState = indexOf
                    }
                } catch (e: Throwable) {
                    Logger2.INSTANCE.error("VelleVel_looper_lifecycle", "initAppState", e)
                }
                Logger2.INSTANCE.w(
                    "VelleVel_looper_lifecycle",
                    "initAppState, lastAppState: ${AppStatusHelper.lastState}, initAppState: null"
                )
            }
            Logger2.INSTANCE.w("VelleVel_init", "initJsonProtocol")
            Logger2.INSTANCE.w("VelleVel_init", "initConfig")
            val configRegistry = ConfigCenter.registry
            configRegistry.register(ConfigParser(0))
            configRegistry.register(ConfigParser(2))
            configRegistry.register(ConfigParser(4))
            configRegistry.register(DefaultConfigParser())
            configRegistry.register(ConfigParser(3))
            configRegistry.register(ConfigParser(1))
            Logger2.INSTANCE.w("VelleVel_init", "initPluginFactory")
            PluginFactoryHolder.instance.factory = StatReporter(9)
            val appId = buglyBuilder.appId
            // If the monitor context was cleared after it was read above, it is restored from the
            // local copy before the session is created.
            if (MonitorContext.getContext() == null) {
                MonitorContext.setContext(monitorContext)
            }
            val reportSession = ReportSession.getInstance()
            // The session is created only when the holder is empty, so a session that already
            // exists keeps its app id.
            if (reportSession.holder.d == null) {
                reportSession.holder.d = ReportSession(appId)
            }
            val pluginNames = buglyBuilder.pluginNames
            // Plugin names are merged into the shared list without duplicates, and empty names are
            // skipped; a null or empty builder list adds nothing.
            if (pluginNames != null && pluginNames.size > 0) {
                for (pluginName in pluginNames) {
                    if (!TextUtils.isEmpty(pluginName)) {
                        val names = PluginNames.names
                        if (!names.contains(pluginName)) {
                            names.add(pluginName)
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(null)) {
                throw NullPointerException()
            }
            val builderUserId = buglyBuilder.userId
            if (builderUserId != null) {
                // userId 最长保留 100 个字符
                val userId = if (builderUserId.length > 100) {
                    val trimmed = builderUserId.substring(0, 100)
                    Log2.warn("userId %s length is over limit %d substring to %s", builderUserId, 100, trimmed)
                    trimmed
                } else {
                    builderUserId
                }
                CollectConfig.setUserId(userId)
                // AppInfo and the native handler are only touched when the id differs from the
                // stored one, so starting again with the same id sends no change notice.
                if (userId != AppInfo.get(monitorContext).currentUserId()) {
                    val appInfo = AppInfo.get(monitorContext)
                    // The write happens under the AppInfo lock, so readers holding that lock never
                    // see a half-updated user.
                    synchronized(appInfo.lock) {
                        appInfo.userId = userId
                    }
                    Log2.info("[user] set userId : %s", userId)
                    // The native side and the crash handler hear about the change only when
                    // CrashModule is enabled; either of them may be absent.
                    if (CrashModule.enabled) {
                        NativeCrashHandler.getInstance()?.setNativeUserId(userId)
                        CrashModule.handler?.notifyChange(2, false)
                    }
                }
            }
            CrashReporter.setUniqueId(monitorContext, buglyBuilder.uniqueId)
            // getInstanceOrNull does not create AppInfo, so with no instance the build number is
            // left unset and only a warning is logged.
            val currentAppInfo = AppInfo.getInstanceOrNull()
            if (currentAppInfo == null) {
                Log2.warn("Can not set RDM UUID if RQD has not been initialized.")
            } else {
                currentAppInfo.buildNumber = null
                NativeCrashHandler.getInstance()?.setNativeAppBuildNum(null)
            }
            val deviceModel = buglyBuilder.deviceModel
            if (!TextUtils.isEmpty(deviceModel)) {
                CollectConfig.setDeviceModel(deviceModel)
                val appInfo = AppInfo.get(monitorContext)
                Log2.debug("change deviceModel\uff0cold:%s new:%s", appInfo.deviceModel, deviceModel)
                appInfo.deviceModel = deviceModel
                if (!TextUtils.isEmpty(deviceModel)) {
                    CrashExtras.put("deviceModel", deviceModel)
                }
                NativeCrashHandler.getInstance()?.setNativeDeviceModel(deviceModel)
            }
            // Both report switches are copied from the builder, where they were set to true above.
            val enableUserInfoReport = buglyBuilder.enableUserInfoReport
            val enableDeviceInfoReport = buglyBuilder.enableDeviceInfoReport
            val switchAppInfo = AppInfo.get(monitorContext)
            switchAppInfo.enableUserInfoReport = enableUserInfoReport
            switchAppInfo.enableDeviceInfoReport = enableDeviceInfoReport
            val appKey = buglyBuilder.appKey
            // The app key reaches CollectConfig only when it is non-empty.
            if (!TextUtils.isEmpty(appKey)) {
                CollectConfig.meta.appKey = appKey
                Logger2.INSTANCE.d("VelleVel_meta", "setAppKey, appKey: $appKey")
            }
            CollectConfig.setBuildType(buglyBuilder.buildType)
            Logger2.INSTANCE.i("VelleVel_meta", "enable sub process fetch config from server: false")
            // Init runs after the user id, unique id, device model, app key and build type have
            // been placed on CollectConfig and AppInfo.
            CrashReporter.init(monitorContext, buglyBuilder.appId, buglyBuilder.callbacks)
            val appChannel = buglyBuilder.appChannel
            // A null context only logs a warning, and the channel is not stored.
            if (monitorContext == null) {
                Log.w(Log2.TAG, "setAppChannel args context should not be null")
            } else if (appChannel != null) {
                AppInfo.get(monitorContext).setAppChannel(appChannel)
                NativeCrashHandler.getInstance()?.setNativeAppChannel(appChannel)
            }
            if (!TextUtils.isEmpty(null)) {
                PatchInfo.getInstance().patchNum = null
                NativeCrashHandler.getInstance()?.setAppHotPatchNum(PatchInfo.getInstance().currentPatchNum())
                Log2.debug("set app hot patch num: %s", null)
            }
            // Metric and SLA collection are switched off, and messages 1 and 2 already queued on
            // the helper's handler are removed so that queued work does not run after the switch.
            val metricSla = MetricSla.helper
            metricSla.slaDisabled = true
            metricSla.metricDisabled = true
            val metricHandler = metricSla.handler
            metricHandler.removeMessages(1)
            metricHandler.removeMessages(2)
            Logger2.INSTANCE.i("VelleVel_metric_sla_Helper", "disable metric and sla.")
            // Each builder value is handed to e_2 under its own numeric key; null is passed for
            // keys with no builder value.
            e_2.l(107, monitorContext)
            e_2.e(100, buglyBuilder.appKey)
            e_2.e(101, buglyBuilder.appId)
            e_2.e(103, null)
            e_2.e(109, null)
            e_2.e(102, buglyBuilder.userId)
            e_2.e(106, buglyBuilder.uniqueId)
            e_2.e(113, buglyBuilder.deviceModel)
            e_2.l(104, buglyBuilder.logLevel)
            e_2.e(112, buglyBuilder.buildType)
            e_2.l(214, buglyBuilder.enableMonitorReport)
            e_2.l(111, null)
            // The main process drops "sub_memory_quantile" and every other process drops
            // "memory_quantile", so each process keeps only one of the two before the list is
            // passed on.
            val monitorList = buglyBuilder.monitorList
            if (isMainProcess) {
                monitorList.remove("sub_memory_quantile")
            } else {
                monitorList.remove("memory_quantile")
            }
            e_2.k(monitorList)
            // The cost is flushed straight away only if CrashReporter reports itself initialized;
            // otherwise it stays recorded in LogStore.
            LogStore.recordInitCost(uptimeMillis, SystemClock.uptimeMillis(), true)
            if (CrashReporter.initialized) {
                LogStore.flushInitCost()
            }
        }

        // 初始化Rconfig模块
        val rconfigBuilder = BaseRecord(6, false)
        // This server URL is replaced a few lines below by one that is first checked against the
        // pattern; check throws IllegalStateException if the pattern fails.
        rconfigBuilder.serverUrl = "https://content.rconfig.qq.com/"
        rconfigBuilder.appId = BuglyIdManager.appId
        rconfigBuilder.appKey = BuglyIdManager.appKey
        check(Pattern.matches("https?://.+/", "https://pro.bugly.qq.com/"))
        rconfigBuilder.serverUrl = "https://pro.bugly.qq.com/"
        rconfigBuilder.dispatcher = HookDispatcher(4)
        // A missing app id or key from BuglyIdManager stops startup with IllegalStateException.
        if (rconfigBuilder.appId == null) {
            throw IllegalStateException("appId must set")
        }
        if (rconfigBuilder.appKey == null) {
            throw IllegalStateException("appKey must set")
        }
        // Default storage is supplied only when the builder has none.
        if (rconfigBuilder.deviceInfo == null) {
            rconfigBuilder.deviceInfo = RConfigStorage()
        }
        if (buglyContext is Activity) {
            buglyContext = buglyContext.applicationContext
        }
        // The debuggable flag is worked out once from applicationInfo.flags, and any failure while
        // reading it counts as not debuggable.
        if (e_2.a == null) {
            val debuggable = try {
                (buglyContext.applicationInfo.flags and 2) != 0
            } catch (e: Throwable) {
                false
            }
            e_2.a = debuggable
        }
        try {
            DiagCore.INSTANCE.init(buglyContext, rconfigBuilder, PackageUtils.getProcessName(buglyContext) == buglyContext.packageName)
        } catch (e: Throwable) {
            // Because of this check, a DiagCore failure crashes debuggable builds, or any build
            // whose flag is still null, while non-debuggable builds only print the stack trace and
            // carry on.
            if (e_2.a != false) {
                throw e
            }
            e.printStackTrace()
        }

        // The current id is pushed to AlsaraSync and BuglyIdManager first; UniqueIdUpdater is then
        // registered so that later id changes follow.
        val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
        AlsaraSync.update(alsara36)
        val uniqueId = AlsaraManager.getInstance().getAlsara36Cache()
        BuglyIdManager.updateUniqueId(uniqueId)
        AlsaraManager.getInstance().addAlsara36Callback(UniqueIdUpdater())

        // AppBootstrap.init runs here and postInit runs near the end, so everything in between
        // happens between those two phases.
        AppBootstrap.init()
        AppBootstrap.LOG.log(Log.INFO, "AppBootstrap applicationOnCreate")

        // The token comes from the asset map; a missing token becomes an empty string instead of a
        // null.
        val config = AdjustConfig(this, (CacheConfig.getAssetMap()["AdjustToken"] as String?) ?: "", "production")
        config.setLogLevel(LogLevel.WARN)
        config.enableCostDataInAttribution()
        Adjust.initSdk(config)

        // 初始化客户端渠道配置
        try {
            // 从BootStrap获取默认配置
            val defaultConfig = AppBootstrap.defaultConfig.value
            ErrorReporter.defaultChannel = defaultConfig
            // The default config is stored under the production or test endpoint, chosen by
            // isRelease. Any exception, including one from reading the lazy default config, is
            // only logged and startup continues.
            ErrorReporter.channels[if (defaultConfig.isRelease) "https://prod-api.example/v3" else "https://test-api.example/v3"] = defaultConfig

            EventMapBuilder.initDnsService()
        } catch (e: Exception) {
            AppBootstrap.LOG.log(Log.WARN, "initClientChannel, exception: ${e.message}")
        }
        // The experiment config is asked for once the id is there, with the channel's request headers.
        AlsaraManager.getInstance().addAlsara36Callback(AlsaraTask(2))
        // TaskExecutor runs this TaskRunner; onCreate does not wait for it.
        TaskExecutor.getInstance().execute(TaskRunner(0))
        // The config callback forwards each fetched result to a new ReportConfigHandler(0), and
        // "init" is the tag passed with the fetch.
        RainbowConfigManager.fetchAllConfig({ ReportConfigHandler(0).onConfigUpdated(it) }, "init")

        val packageContext = AppBootstrap.getAppContext()
        try {
            // Installed packages are appended to the shared list, and a failure only prints the
            // stack trace.
            val installedApps = PackageUtils.packageList
            installedApps.addAll(PackageUtils.getInstalledPackages(packageContext))
            Log.i("refreshInstalledAppList", "initInstalledAppList final:" + installedApps.size)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val reporterContext = AppBootstrap.getAppContext()
        // The reporter keeps the application context instead of whatever context getAppContext
        // returned.
        Reporter.appContext = reporterContext.applicationContext
        try {
            U.init_o(reporterContext, true, false)
            U.getOAID(Endpoint(2))
        } catch (e: Throwable) {
            // An OAID failure is logged with its message and the exception, and startup goes on.
            OaidManager.logger.logWithArgs(e.message, "\u83b7\u53d6 OAID \u5f02\u5e38,{}", Log.WARN, e)
        }
        // The PublicParams entries set below are common parameters for analytics reporting, all
        // keyed by the string given.
        PublicParams.putParam("biz_id", "app")
        PublicParams.putParam("android_id", DeviceIdentity.getAndroidId(reporterContext))
        PublicParams.putParam("android_id_ex", DeviceIdentity.getAndroidId(reporterContext))
        PublicParams.putParam("gaid", "default")
        TaskExecutor.getInstance().execute(TaskRunner(11))

        // The SIM value starts as "no_sim"; state 5 uses the operator string, state 1 keeps
        // "no_sim", states 2, 3 and 4 map to lock names, and any other state becomes "other".
        var simInfo = "no_sim"
        val telephonyManager = AppContext.getContext().getSystemService("phone") as TelephonyManager
        val simOperator = telephonyManager.simOperator
        if (telephonyManager.simState != 5) {
            val simState = telephonyManager.simState
            if (simState != 1) {
                simInfo = when (simState) {
                    2 -> "pin_lock"
                    3 -> "puk_lock"
                    4 -> "need_pin"
                    else -> "other"
                }
            }
        } else {
            simInfo = simOperator!!
        }
        PublicParams.putParam("operator", simInfo)
        PublicParams.putParam("timezone", TimeZone.getDefault().id)

        // 网络类型：0 未知，1 WiFi，2 2G，3 3G，4 4G，5 5G
        val networkContext = AppContext.getContext()
        // The labelled run returns the first code decided, and every path without a decision ends
        // at 0. With API 28 or lower it reads the NetworkInfo type and subtype; on newer versions
        // it reads the NetworkCapabilities transports and then the telephony network type.
        // Example: a mobile NetworkInfo with subtype 13 returns 4.
        val networkType = run detect@{
            // A result of 0 means the permission is granted; without it the code goes straight to
            // 0.
            if (Log2.checkPermission(networkContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                if (Build.VERSION.SDK_INT <= 28) {
                    val activeNetworkInfo: NetworkInfo? = try {
                        NetUtil.connectivityManager(networkContext).activeNetworkInfo
                    } catch (e: Exception) {
                        TaggedLog.warn("d8", e.message ?: "")
                        null
                    }
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                        val type = activeNetworkInfo.type
                        if (type == 1) {
                            return@detect 1
                        }
                        if (type == 0) {
                            when (activeNetworkInfo.subtype) {
                                // The same subtype-to-code table appears in the newer-API branch
                                // too, so both must change together.
                                1, 2, 4, 7, 11, 16 -> return@detect 2
                                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> return@detect 3
                                13, 18, 19 -> return@detect 4
                                20 -> return@detect 5
                                else -> try {
                                    val subtypeName = activeNetworkInfo.subtypeName
                                    if (subtypeName.equals("TD-SCDMA", true)
                                        || subtypeName.equals("WCDMA", true)
                                        || subtypeName.equals("CDMA2000", true)
                                    ) {
                                        return@detect 3
                                    }
                                } catch (e: Exception) {
                                    // 无法识别的子类型按未知处理
                                }
                            }
                        }
                    }
                } else {
                    val mobileNetworkType = try {
                        val connectivityManager = NetUtil.connectivityManager(networkContext)
                        // No active network gives 0; transport 1 gives 1 at once, and a network
                        // without transport 0 gives 0.
                        val activeNetwork = connectivityManager.activeNetwork ?: return@detect 0
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)!!
                        if (networkCapabilities.hasTransport(1)) {
                            return@detect 1
                        }
                        if (!networkCapabilities.hasTransport(0)) {
                            return@detect 0
                        }
                        (networkContext.getSystemService("phone") as TelephonyManager).networkType
                    } catch (e: Exception) {
                        TaggedLog.warn("d8", e.message ?: "")
                        return@detect 0
                    }
                    // Mobile types missing from these lists fall out of the when and reach the
                    // final 0.
                    when (mobileNetworkType) {
                        1, 2, 4, 7, 11, 16 -> return@detect 2
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> return@detect 3
                        13, 18, 19 -> return@detect 4
                        20 -> return@detect 5
                    }
                }
            }
            0
        }
        PublicParams.putParam("network_type_ex", networkType)

        val supportedAbis: Array<String>? = try {
            Build.SUPPORTED_ABIS
        } catch (e: Exception) {
            TaggedLog.LOGGER.errorWithStack("tag:{ClientUtilsLog}, msg:{getSupportedAbisStrings error}", e)
            null
        }
        // Each ABI is trimmed and followed by a comma, so two ABIs give "arm64-v8a,armeabi-v7a,"
        // with the trailing comma; a failed read gives the text "null".
        val abis = if (supportedAbis == null) {
            "null"
        } else {
            val builder = StringBuilder()
            for (abi in Build.SUPPORTED_ABIS!!) {
                builder.append(abi.trim { it <= ' ' })
                builder.append(",")
            }
            builder.toString()
        }
        PublicParams.putParam("adis", abis)

        // The signature is the SHA-1 of the first signing certificate as lowercase hex, two digits
        // per byte, so 20 bytes give 40 characters. It is cached in DeviceIdentity.cachedValue,
        // and a failure puts an empty string.
        val signature: String? = if (!TextUtils.isEmpty(DeviceIdentity.cachedValue)) {
            DeviceIdentity.cachedValue
        } else {
            try {
                val signatures = DeviceIdentity.packageInfo.signatures
                val digest = MessageDigest.getInstance("SHA1")
                digest.update(signatures[0].toByteArray())
                val bytes = digest.digest()
                val builder = StringBuilder()
                for (b in bytes) {
                    builder.append(String.format("%02x", b.toInt() and 0xff))
                }
                val hex = builder.toString()
                DeviceIdentity.cachedValue = hex
                hex
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        PublicParams.putParam("signature", signature ?: "")
        PublicParams.putParam("platform", AppUtils.osBrand())
        PublicParams.putParam("os_type", AppUtils.osBrand())

        val alsara = AlsaraManager.getInstance().getAlsara36Cache()
        PublicParams.logger.log(Log.INFO, "refreshAlsara--get--qimie: $alsara")
        // The callback receives the id that was just put, so a later change can be compared with
        // it.
        PublicParams.putParam("aqimei", alsara!!)
        AlsaraManager.getInstance().addAlsara36Callback(AlsaraCallback(alsara, 0))

        val alsaraHolder = AlsaraManager.getInstance()
        // A missing OAID is loaded from the "app_acc_sp" preferences, defaulting to an empty
        // string, and written back to the manager so later reads skip the preferences.
        val oaid = if (!TextUtils.isEmpty(alsaraHolder.oaid)) {
            alsaraHolder.oaid
        } else {
            val cachedOaid = AppContext.getContext().getSharedPreferences("app_acc_sp", 0).getString("key_oaid_cache", "")
            TaggedLog.info("\u4ece Setting \u83b7\u53d6 oaid: {}", cachedOaid)
            alsaraHolder.oaid = cachedOaid
            cachedOaid
        }
        PublicParams.logger.log(Log.INFO, "refreshOaid-- get oaid: $oaid")
        PublicParams.putParam("oaid", oaid!!)

        // The observer is added only when the list holds no equal observer, so repeated
        // registration does not double notifications.
        val oaidObserver = OaidObserver(26)
        val observers = OaidManager.listeners
        if (observers.contains(oaidObserver)) {
            OaidManager.logger.log(Log.INFO, "addObserve, contains ignore.")
        } else {
            observers.add(oaidObserver)
        }
        PublicParams.putParam("ver", "1.06.05_106050_343")

        // Only the first interface named "wlan0", ignoring case, is used. A null hardware address
        // or no such interface gives an empty string. Each byte is written as two uppercase hex
        // digits plus a colon and the last colon is dropped, so 6 bytes become 17 characters.
        val mac = run macAddress@{
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    if (!"wlan0".equals(networkInterface.name, ignoreCase = true)) {
                        continue
                    }
                    val hardwareAddress = networkInterface.hardwareAddress ?: return@macAddress ""
                    val builder = StringBuilder()
                    for (b in hardwareAddress) {
                        builder.append(String.format("%02X:", b))
                    }
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                    return@macAddress builder.toString()
                }
            } catch (e: Exception) {
                TaggedLog.warn("d8", "Get mac address exception. " + e.message)
            }
            ""
        }
        PublicParams.putParam("mac", mac)

        // Both native ids are read only when the native module is loaded; otherwise they are empty
        // strings.
        val sdid = if (NativeBridge.nativeModuleLoaded) NativeBridge.getSDIDNative() else ""
        PublicParams.putParam("sdid", sdid)
        val deviceId = if (NativeBridge.nativeModuleLoaded) NativeBridge.getCDIDNative() else ""
        PublicParams.putParam("deviceid", deviceId)
        PublicParams.putParam("oexp", "")
        PublicParams.putParam("brand", Build.BRAND.toString())
        PublicParams.putParam("model", Build.MODEL.toString())
        PublicParams.putParam("app_type", "androidapp")
        PublicParams.putParam("login_type", "")
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val freeMemory = runtime.freeMemory()
        val megabyte = 1048576L
        // The value joins max and free heap in MiB; for example 268435456 and 10485760 bytes give
        // "256_10".
        PublicParams.putParam("cpu_type", "${maxMemory / megabyte}_${freeMemory / megabyte}")
        PublicParams.refreshNetworkAvailable()
        PublicParams.putParam("mid", DeviceIdentity.getAndroidId(reporterContext))
        PublicParams.putParam("channel_id", "gp")
        PublicParams.putParam("identity", "obsator")
        PublicParams.putParam("isDebug", "0")

        val netChangeReceiver = NetChangeBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is registered on the application context for connectivity change
        // broadcasts.
        AppContext.getContext().registerReceiver(netChangeReceiver, filter)
        PublicParams.publicParams.putAll(mutableMapOf("accelerating_games" to ""))

        // 拉取上报服务开关
        SwitchConfig.registerKeys(
            listOf("ping_zero_report_flag", "ping_zero_report_url_new").toTypedArray(),
            true,
            ReportConfigHandler(2)
        )


        // 获取SharedPreferences实例
        val sp = AppBootstrap.getAppContext().getSharedPreferences("first_open", Context.MODE_PRIVATE)

        // 检查first_open_time是否已存在
        val firstLaunchTimestamp = sp.getString("first_open_time", "") ?: ""

        // 如果firstLaunchTimestamp长度大于0，表示已存在
        if (firstLaunchTimestamp.isNotEmpty()) {
            AppBootstrap.LOG.log(Log.INFO, "reportFirstOpen, first install time is: $firstLaunchTimestamp")
        } else {
            // 首次启动
            FirstStarLogger.report(FirstStar.first_star)

            // 上报first_open事件
            Reporter.reportEvent(
                "first_open", LinkedHashMap<String, String>(),
                mutableMapOf("cha" to "gp", "event_code" to "first_open")
            )

            // 记录首次启动时间
            sp.edit().putString("first_open_time", "${System.currentTimeMillis()}").apply()
        }

        // This key includes the version string, so each new version reports its own first-open
        // event once, even when the general first-open time already exists.
        val firstLaunchTimestamp2 = sp.getString("first_open_time_1.06.05_106050_343", "") ?: ""

        if (firstLaunchTimestamp2.isNotEmpty()) {
            AppBootstrap.LOG.log(Log.INFO, "reportFirstOpen, version: first_open_time_1.06.05_106050_343 first install time is: $firstLaunchTimestamp2")
        } else {
            // 上报first_open事件
            Reporter.reportEvent(
                "first_open_1.06.05_106050_343", LinkedHashMap<String, String>(),
                mutableMapOf("cha" to "gp", "event_code" to "first_open_1.06.05_106050_343")
            )

            // 记录首次启动时间
            sp.edit().putString("first_open_time_1.06.05_106050_343", "${System.currentTimeMillis()}").apply()
        }

        // 初始化 WorkManager，心跳任务
        val evWorkRequest = OneTimeWorkRequest.Builder(HeartBeatReportWorker::class.java)
            .setInitialDelay(HeartBeatConfig.delay)
            .build()

        // Each launch enqueues a new one-time heartbeat request that runs after
        // HeartBeatConfig.delay; it is not enqueued as unique work.
        val workManager = WorkManagerImpl.getInstance(AppContext.getContext())

        workManager.enqueue(evWorkRequest)

        HeartBeatConfig.logger.log(Log.DEBUG, "start, commit task.")

        // postInit runs after every SDK above has been configured.
        AppBootstrap.postInit()

        // 初始化多语言支持
        try {
            // 初始化语言管理器
            LanguageManager.initialize(this)

            // 应用语言设置
            LanguageManager.getSavedLanguage(this).let { LanguageManager.applyLanguage(it, LanguageManager.toLocale(if (it == "auto") SystemLanguageManager.getSystemLanguageCode(this) else it)) }

            // 记录日志
            AppBootstrap.LOG.log(Log.INFO, "Language initialization completed")
        } catch (e: Exception) {
            AppBootstrap.LOG.error("Failed to initialize language: ${e.message}")
        }

        // 加载缓存的配置信息
        val currentTimeMillis = System.currentTimeMillis()
        // The logged cost covers only this getAssetMap call and its size.
        val size = CacheConfig.getAssetMap().size
        CacheConfig.logger.log(Log.INFO, "startLoad done. size: $size, cost: ${System.currentTimeMillis() - currentTimeMillis}")

        // 启动黑名单
        GlobalScope.launch {
            StartupTasks(1).run()
        }

        AppBootstrap.LOG.log(Log.INFO, "AppBootstrap applicationOnCreate end")
    }
}
