/*
 * AppBootstrap is a process-wide singleton that wires up app start. On first access it adds
 * foreground and background observers to AppStateRegistry. initOnAppStart builds one account
 * repository and shares it with the member API, the VIP state repository, billing recovery and a
 * 10-second VIP refresher. reportDeviceInfo fills PublicParams with device, SIM, identity and
 * build fields, then starts the report uploader and the VideoReport SDK. initAdsAndReporting does
 * its work only in the main process, posts the ad startup tasks once and registers lifecycle
 * observers; initQsea sets up the Qsea SDK. appContext must be assigned before getContext or
 * reportDeviceInfo runs.
 */
package app.init

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.d1
import androidx.lifecycle.ProcessLifecycleOwner
import app.access.AccessConfigProvider
import app.account.SessionIdentity as AuthHeaders
import app.account.UserInfo2
import app.account.GameSyncRepository
import app.adskip.AdSkipLocator
import ads.TopOnStartup
import ads.interstitial2.InterstitialManager
import app.background.BackgroundTask
import app.beacon.QseaCallback
import app.billing3.GooglePayManager
import app.boost2.BoostRewardRetryManager
import app.booster4.BoosterApiDomainConfigurator
import app.boot.BootCompletedReceiver
import app.continuation.ActionLambda
import app.item.ComponentFactory
import app.core.AppContext
import app.device.AppPackageUtils
import app.device.DeviceIdentity
import app.device.SettingsUtil
import app.risk.DeviceIdProvider
import app.foreground.ForegroundCallback
import app.handlers.HookHandler
import app.hooks.HookRegistry
import alsara.AlsaraProvider
import app.link.LinkUrlManagerServiceLocator
import app.log.LogUtils
import app.log.VerificationLogger
import app.media.LifecycleHook
import app.minigame.InitTask
import boostnet.BoostingChangeListeners as NetworkStateMonitor
import app.oaid.Endpoint
import app.flags.ConfigFlagProvider
import app.providers.LinkUrlProvider
import alsara.OaidManager
import alsara.AlsaraManager
import app.refresh.StateRefreshHolder
import app.registry.TabRegistry
import app.report.ObsaTorReporter
import app.report.PublicParams
import app.report.Alsara36Callback
import report.config.InitScope
import app.sampling.SamplingHandler
import app.splash2.AppStateRegistry
import analytics.TaskRunner
import app.switcher.SwitchChecker
import app.tabs.CreateTabUseCases
import app.task.TaskExecutor
import app.upload.ReportUploader
import app.util6.AppUtils
import app.videoreport.VideoReportConfig
import app.vip.ApplyVipStateTask
import app.vip.MemberApi
import app.vip.PurchaseRecoveryManager
import app.vip.VIPStateRepository
import app.vip.VipInitTask
import app.vip.VipPaymentTrace
import app.vip.VipReportHelper
import com.applovin.impl.l9_2
import app.refresh.StateRefresher
import com.google.android.gms.internal.play_billing.s1_2
import com.ixtatix.qsea.sdk.QseaSDK
import com.obsator.ObsaTorApp
import com.renrinex.android.asdk.base.ChannelInitializeException
import com.obsator.report.NetChangeBroadcastReceiver
import com.obsator.swtich.ReportConfigHandler
import com.obsator.swtich.SwitchConfig
import com.tencent.qmsp.sdk.u.U
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import com.renrinex.android.asdk.core.ASDKManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds

object AppBootstrap {

    @JvmField
    val log = VerificationLogger("AppBootstrapLog")
    val started = AtomicBoolean(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is
     * what getContext, and so reportDeviceInfo, would throw on an early call.
     */
    lateinit var appContext: Context

    @Volatile
    var initialized: Boolean = false

    /**
     * lazy() uses the synchronized mode by default, so the factory runs at most once even when
     * several threads read config first. The cast to a function type is checked only as Function0;
     * the AccessConfigProvider return type is not checked until the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val configLazy: Lazy<AccessConfigProvider> = lazy(InitTask(2) as () -> AccessConfigProvider)

    /**
     * Each read goes through configLazy, so the first read anywhere builds the provider and every
     * later read returns that same instance.
     */
    val config: AccessConfigProvider
        get() = configLazy.value

    fun getContext(): Context = appContext

    /**
     * Runs on first access to AppBootstrap (the app's start) and registers the observers that follow
     * the app in and out (AppStateObserver: 0 in, 1 out), as LoginManager and PaymentAnalytics
     * register theirs.
     */
    init {
        observeAppInOrOut()
    }

    /**
     * Each call appends a new AppStateObserver(0) and AppStateObserver(1) without checking for
     * existing ones, so a second call would register a second pair.
     */
    fun observeAppInOrOut() {
        val registryLogger = AppStateRegistry.logger
        val inListeners = AppStateRegistry.foregroundListeners
        val inListener = AppStateObserver(0)
        // The size is logged before add, so the logged length is the count without this listener,
        // e.g. "len: 0" for the first registration.
        registryLogger.logFormattedArgs(4, "addInListener callback len: {}. addIsBackgroundListen {}", inListeners.size, inListener)
        inListeners.add(inListener)
        val outListeners = AppStateRegistry.backgroundListeners
        val outListener = AppStateObserver(1)
        registryLogger.logFormattedArgs(4, "addOutListener callback len: {}. addIsBackgroundListen {}", outListeners.size, outListener)
        outListeners.add(outListener)
    }

    /**
     * 应用启动时初始化 App 级服务（账号、会员、支付）
     *
     * @param app ObsaTorApp 实例
     */
    fun initOnAppStart(app: ObsaTorApp) {
        // 1) 注入链接查询函数到 LinkUrlManager
        LinkUrlManagerServiceLocator.service = LinkUrlProvider(29)

        // 2) 注入广告拦截器查询函数到 AdSkipLocator
        AdSkipLocator.service = ConfigFlagProvider(29)

        // This single repository instance is stored in TabRegistry and passed to the member API,
        // the VIP repository and BootCompletedReceiver, so all of them read and react to the same
        // account state.
        val gameSyncRepository = GameSyncRepository(app)
        TabRegistry.syncRepository = gameSyncRepository
        gameSyncRepository.listeners.add(ActionLambda(28) as (UserInfo2?) -> Unit)

        // 3) App 级 Repository 初始化 + 注入权限提供者
        val accessConfigProvider = config
        // This object is used only at the end of this method, where it is handed to VipInitTask on
        // the IO dispatcher.
        val initialStateCheck = BootCompletedReceiver(gameSyncRepository, null, 4)
        val memberRepository = MemberApi(gameSyncRepository, accessConfigProvider)
        // SupervisorJob lets one failing child coroutine fail without cancelling the other
        // coroutines launched in this scope; children run on the main thread.
        val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        val vipRepository = VIPStateRepository(
            gameSyncRepository,
            repositoryScope,
            memberRepository,
            CreateTabUseCases(19),
            memberRepository::fetchRecommendation
        )
        VipPaymentTrace.attachBillingClient(gameSyncRepository)
        VipPaymentTrace.attachBillingClient(TabRegistry.syncRepository)
        // 支付结果交给恢复管理器处理
        GooglePayManager.purchaseListener = PurchaseRecoveryManager::recoverPurchases
        // Only ChannelInitializeException is caught and logged; startup then goes on without a
        // working pay channel. Any other exception leaves initOnAppStart.
        try {
            GooglePayManager.init(app)
        } catch (exception: ChannelInitializeException) {
            VipReportHelper.warn("VipPurchaseRecoveryManager", "initOnAppStart.GooglePayManager.init failed: 支付渠道初始化失败, msg={}", exception.message.orEmpty(), exception)
        }
        s1_2.c = vipRepository
        HookRegistry.handler = HookHandler(24)

        // 4) VIP 状态定时刷新（间隔 10 秒）
        val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The refresher is fully configured (repository, scope, 10-second interval) before it is
        // published through StateRefreshHolder.
        val stateRefresher = StateRefresher()
        stateRefresher.c = vipRepository
        stateRefresher.d = refreshScope
        stateRefresher.b = 10.seconds
        StateRefreshHolder.refresher = stateRefresher

        // 5) VIP 仓库只启动一次：注册账号与网络监听，并按当前账号状态初始化
        val firstStart = synchronized(vipRepository.lock) {
            if (vipRepository.started) {
                false
            } else {
                vipRepository.started = true
                true
            }
        }
        if (firstStart) {
            vipRepository.syncRepository.listeners.add(vipRepository.accountListener)
            NetworkStateMonitor.listeners.add(vipRepository.networkListener)
            // An initial state is built from the account state current at this moment; when
            // buildState returns null, no ApplyVipStateTask is launched.
            val initialState = vipRepository.buildState(vipRepository.syncRepository.currentState, false)
            if (initialState != null) {
                vipRepository.scope.launch(block = ApplyVipStateTask(vipRepository, initialState, null, 3))
            }
        }
        // This launch is outside the firstStart check, so VipInitTask is started on every call of
        // initOnAppStart.
        CoroutineScope(Dispatchers.IO).launch(block = VipInitTask(initialStateCheck, vipRepository, null, 1))
    }

    // 同步最新账号状态并恢复到请求头
    suspend fun restoreUser(syncRepository: GameSyncRepository) {
        // sync() is awaited before currentState is read, so the branches below see the account
        // state after syncing.
        syncRepository.sync()
        val state = syncRepository.currentState
        // With no account state, ASDK's user id becomes "0" and the request headers are left as
        // they are.
        if (state == null) {
            updateAsdkUid("0")
        }
        if (state != null) {
            val uid = state.userId
            // takeIf turns an empty token into null, so a missing token and "" both take the
            // not-logged-in branch.
            val tk = state.authInfo?.token?.takeIf { it.isNotEmpty() }
            if (tk != null) {
                AuthHeaders.setToken(tk)
                AuthHeaders.setUserId(uid.toString())
                AuthHeaders.setUserIdValue(uid)
                log.logWithArgs(uid, "restoreUser: synced request head, userId={}, token.len={}", Log.INFO, tk.length)
            } else {
                log.logError("restoreUser: token 为空, userId=$uid, 按未登录处理")
                // A stored user without a usable token has its account state reset, so later reads
                // treat the user as logged out.
                syncRepository.reset()
            }
        }
        // This runs in every branch, after any header update above.
        BoostRewardRetryManager.processQueueAsync()
    }

    @JvmStatic
    fun updateAsdkUid(uid: String) {
        log.logRaw(Log.INFO, "updateASDKUid: $uid")
        // Any Throwable from ASDKManager is caught and logged as a warning, so callers never see a
        // failure here.
        try {
            ASDKManager.setUserid(uid)
        } catch (t: Throwable) {
            log.logWithArgs(t.message.orEmpty(), "updateASDKUid failed: {}", Log.WARN, t)
        }
    }

    fun isEsReportEnabled(): Boolean {
        // A missing key becomes "", and an empty value counts as enabled. Example: the switch has
        // never been delivered, so the value is "" and the method returns true without using
        // SwitchChecker's result.
        val switch = SwitchConfig.getValue("keyEsReportSwitch") ?: ""
        return SwitchChecker.isOpen(switch, ActionLambda(24) as (String) -> Boolean) || switch.isEmpty()
    }

    fun reportDeviceInfo() {
        // getContext() reads the lateinit appContext, so this method must run after it is
        // assigned.
        val context = getContext()
        // 初始化上报器上下文与 ES 上报开关
        val esEnabled = isEsReportEnabled()
        ObsaTorReporter.appContext = context.applicationContext
        // Both fields change under ObsaTorReporter.lock, so readers holding the lock see them
        // updated together.
        synchronized(ObsaTorReporter.lock) {
            ObsaTorReporter.reportEs = esEnabled
            ObsaTorReporter.reportDisabled = false
        }

        try {
            // Any Throwable from these two OAID calls is caught and logged, so the rest of the
            // parameters are still filled in.
            U.init_o(context, true, false)
            U.getOAID(Endpoint(2))
        } catch (t: Throwable) {
            OaidManager.logger.logWithArgs(t.message, "获取 OAID 异常,{}", Log.WARN, t)
        }

        PublicParams.setPublicParam("biz_id", "app")
        PublicParams.setPublicParam("bizid", "obsator")
        PublicParams.setPublicParam("sub_bizid", "adr_obsator")

        // 2. android_id
        val androidId = DeviceIdentity.getAndroidId(context)
        PublicParams.setPublicParam("android_id", androidId)
        val androidIdEx = DeviceIdentity.getAndroidId(context)
        PublicParams.setPublicParam("android_id_ex", androidIdEx)

        // 3. gaid
        PublicParams.setPublicParam("gaid", "default")

        // 4. 提交后台任务
        TaskExecutor.getInstance().execute(TaskRunner(11))

        // 5. operator / timezone / network_type
        var operatorValue = "no_sim"
        val telephonyManager = AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telephonyManager.simOperator
        // Maps the SIM state to a string. READY uses the SIM's MCC+MNC operator code, ABSENT keeps
        // "no_sim", PIN_REQUIRED gives "pin_lock", PUK_REQUIRED gives "puk_lock", NETWORK_LOCKED
        // gives "need_pin", and any other state gives "other".
        if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
            val simState = telephonyManager.simState
            if (simState != TelephonyManager.SIM_STATE_ABSENT) {
                operatorValue = when (simState) {
                    TelephonyManager.SIM_STATE_PIN_REQUIRED -> "pin_lock"
                    TelephonyManager.SIM_STATE_PUK_REQUIRED -> "puk_lock"
                    TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "need_pin"
                    else -> "other"
                }
            }
        } else {
            operatorValue = simOperator!!
        }
        PublicParams.setPublicParam("operator", operatorValue)
        val timezone = TimeZone.getDefault().id
        PublicParams.setPublicParam("timezone", timezone)
        PublicParams.setPublicParam("network_type_ex", analytics.DeviceInfoReporter.getNetworkTypeEx(AppContext.getContext()))

        // 6. adis
        val supportedAbis: Array<String>? = try {
            Build.SUPPORTED_ABIS
        } catch (e: Exception) {
            LogUtils.error("ClientUtilsLog", "getSupportedAbisStrings error", e)
            null
        }
        // Each ABI is trimmed and followed by a comma. Example: ["arm64-v8a", "armeabi-v7a"]
        // becomes "arm64-v8a,armeabi-v7a,".
        val abis = if (supportedAbis == null) {
            "null"
        } else {
            val builder = StringBuilder()
            for (abi in Build.SUPPORTED_ABIS) {
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters.
                builder.append(abi.trim { it <= ' ' })
                builder.append(",")
            }
            builder.toString()
        }
        PublicParams.setPublicParam("adis", abis)

        // 7. signature — 计算 SHA1 签名（结果缓存）
        val signatureSHA1: String? = if (!TextUtils.isEmpty(DeviceIdentity.cachedValue)) {
            DeviceIdentity.cachedValue
        } else {
            try {
                val signatures = DeviceIdentity.packageInfo.signatures
                val digest = MessageDigest.getInstance("SHA1")
                // Only the first signing signature is hashed, so the 20-byte SHA-1 result gives a
                // 40-character lowercase hex string.
                digest.update(signatures[0].toByteArray())
                val bytes = digest.digest()
                val builder = StringBuilder()
                for (b in bytes) {
                    // "and 0xff" turns a signed byte into 0..255 before formatting. Example: byte
                    // -1 becomes 255 and is written as "ff".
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
        PublicParams.setPublicParam("signature", signatureSHA1 ?: "")

        // 8. platform / os_type
        PublicParams.setPublicParam("platform", app.channel.AppUtils.osBrand())
        PublicParams.setPublicParam("os_type", app.channel.AppUtils.osBrand())

        // 9. alsara
        val qimie = AlsaraManager.getInstance().getAlsara36Cache()
        PublicParams.logger.logRaw(Log.INFO, "refreshAlsara--get--qimie: $qimie")
        //获取缓存
        PublicParams.setPublicParam("alsara", qimie!!)
        AlsaraManager.getInstance().addAlsara36Callback(Alsara36Callback())

        // 10. oaid
        val alsaraManager = AlsaraManager.getInstance()
        val oaid: String?
        if (!TextUtils.isEmpty(alsaraManager.oaid)) {
            oaid = alsaraManager.oaid
        } else {
            oaid = SettingsUtil.getString(AppContext.getContext(), "key_oaid_cache")
            LogUtils.info("从 Setting 获取 oaid: {}", oaid)
            alsaraManager.oaid = oaid
        }
        PublicParams.logger.logRaw(Log.INFO, "refreshOaid-- get oaid: $oaid")
        PublicParams.setPublicParam("oaid", oaid!!)
        val oaidObserver = d1(25)
        val observers = OaidManager.listeners
        // oaidObserver is added only if OaidManager.listeners holds no equal observer, so repeated
        // calls don't stack observers.
        if (observers.contains(oaidObserver)) {
            OaidManager.logger.logRaw(Log.INFO, "addObserve, contains ignore.")
        } else {
            observers.add(oaidObserver)
        }

        // 11. ver
        PublicParams.setPublicParam("ver", "1.08.10_108100_785")
        // 12. mac — WiFi MAC 地址
        var mac = ""
        // Only the interface named wlan0 (case-insensitive) is read. A null hardware address ends
        // the search and leaves mac as "", and any exception is logged and also leaves "".
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                if (!"wlan0".equals(networkInterface.name, ignoreCase = true)) continue
                val hardwareAddress = networkInterface.hardwareAddress ?: break
                val builder = StringBuilder()
                for (b in hardwareAddress) {
                    // Each byte is printed as two upper-case hex digits followed by a colon, and
                    // the final colon is removed below. Example: bytes 0x0A, 0x1B give "0A:1B".
                    builder.append(String.format("%02X:", b))
                }
                if (builder.isNotEmpty()) {
                    builder.deleteCharAt(builder.length - 1)
                }
                mac = builder.toString()
                break
            }
        } catch (e: Exception) {
            LogUtils.warning("s1", "Get mac address exception. " + e.message)
        }
        PublicParams.setPublicParam("mac", mac)

        // 13. sdid / deviceid
        val sdid = DeviceIdProvider.getRiskSafeDeviceId()
        PublicParams.setPublicParam("sdid", sdid)
        val deviceId = DeviceIdProvider.getOriginDeviceId()
        PublicParams.setPublicParam("deviceid", deviceId)

        // 14. 其他字段（少量静态值）
        PublicParams.setPublicParam("oexp", "")
        PublicParams.setPublicParam("exp_id", "")
        PublicParams.setPublicParam("brand", "${Build.BRAND}")
        PublicParams.setPublicParam("model", "${Build.MODEL}")
        PublicParams.setPublicParam("app_type", "androidapp")
        PublicParams.setPublicParam("login_type", "")

        // 15. cpu_type（最大内存_空闲内存，单位 MB）
        val maxMemory = Runtime.getRuntime().maxMemory() / (1024L * 1024L)
        val freeMemory = Runtime.getRuntime().freeMemory() / (1024L * 1024L)
        PublicParams.setPublicParam("cpu_type", "${maxMemory}_${freeMemory}")
        PublicParams.setPublicParams(
            mapOf(
                "accelerating_games" to "",
                "vpn_state" to "disabled"
            )
        )
        PublicParams.refreshNetworkState()

        val mid = DeviceIdentity.getAndroidId(context)
        PublicParams.setPublicParam("mid", mid)
        PublicParams.setPublicParam("channel_id", "gp")
        PublicParams.setPublicParam("identity", "obsator")
        PublicParams.setPublicParam("isDebug", "0")

        //监听网络变化
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        AppContext.getContext().registerReceiver(
            NetChangeBroadcastReceiver(),
            intentFilter
        )

        //数据上报
        ReportUploader.init()

        // 初始化 VideoReport SDK
        val builder = VideoReportConfig.builder(ComponentFactory(15))
        val settings = builder.settings
        val samplingHandler = SamplingHandler()
        samplingHandler.random = Random()
        builder.handlers.add(samplingHandler)
        settings.pageInterval = 60
        settings.pageThreshold = 5
        settings.elementInterval = 60
        settings.elementThreshold = 5
        val reportConfig = builder.build()
        val application = AppContext.getApplication()
        VideoReportInner.getInstance().startWithComponent(application, reportConfig, InitScope.INIT_ALL)
        // 调试模式（可选）
        VideoReportInner.getInstance().setDetectionMode(0)

        // WebView 支持
        VideoReportInner.getInstance().supportWebViewReport(true)
        PublicParams.setPublicParams(mapOf("accelerating_games" to ""))
        // 监听上报相关开关
        SwitchConfig.registerKeys(
            listOf(
                "ping_zero_report_flag",
                "ping_zero_report_url_new",
                "keyEsReportSwitch",
                "keyEsReportKeyListStr",
                "keyEsReportUrl"
            ).toTypedArray(),
            true,
            ReportConfigHandler(2)
        )
    }

    fun initAdsAndReporting(app: ObsaTorApp) {
        // 获取当前进程名称
        val processName = AppPackageUtils.getProcessName(app)
        // Example: a secondary process named "<package>:remote" does not match the package name,
        // so the method returns here and registers no ads, switch listeners or lifecycle
        // observers.
        val packageName = app.packageName

        // 判断是否为主进程（主进程的进程名与包名相同）
        val isMainProcess = processName == packageName
        if (!isMainProcess) {
            log.logRaw(Log.INFO, "skip ad initialization and registration outside main process")
            return
        }

        // 启动流程只执行一次
        val startState = TopOnStartup.startupResult
        // The resolved flag is tested and set while holding startState, so the start tasks are
        // posted only once per process.
        val firstStart = synchronized(startState) {
            if (startState.resolved) {
                false
            } else {
                startState.resolved = true
                true
            }
        }
        if (firstStart) {
            // delayedTask is posted on TopOnStartup.handler to run after 30000 ms. The same task
            // object, together with startTime, is also passed to the task that is posted at once
            // on the Handler from TopOnStartup.lazy. The cast throws ClassCastException if that
            // lazy value is not a Handler.
            val startTime = SystemClock.elapsedRealtime()
            val delayedTask = BackgroundTask(11)
            TopOnStartup.handler.postDelayed(delayedTask, 30_000L)
            (TopOnStartup.lazy.value as android.os.Handler).post(l9_2(app, delayedTask, startTime, 6))
        }

        // These listener and observer additions are outside the first-start guard, so each call of
        // this method adds another set.
        SwitchConfig.listeners.add(ReportConfigHandler(1))
        SwitchConfig.listeners.add(BoosterApiDomainConfigurator.reportConfigHandler)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(LifecycleHook(app, 2))
        // The app-level monitor (foreground mark the reward ad waits on, idle cache release) starts once.
        if (!AppMemoryMonitor.started) {
            AppMemoryMonitor.started = true
            // app is assigned before the monitor is registered, so callbacks that reach
            // releaseCaches find the lateinit field set.
            AppMemoryMonitor.app = app
            processLifecycle.addObserver(AppMemoryMonitor)
            app.registerComponentCallbacks(AppMemoryMonitor)
        }

        // 注册插页广告的前后台触发
        val foregroundCallback = ForegroundCallback(18)
        if (AppPackageUtils.getProcessName(app) != app.packageName) {
            InterstitialManager.log.logRaw(Log.INFO, "skip interstitial foreground registration outside main process")
            return
        }
        // registered is set before the observers are added, so a later call returns here instead
        // of registering the interstitial callbacks twice.
        if (InterstitialManager.registered) {
            InterstitialManager.log.logRaw(Log.DEBUG, "interstitial foreground trigger already registered")
            return
        }
        InterstitialManager.registered = true
        InterstitialManager.foregroundCallback = foregroundCallback
        processLifecycle.addObserver(InterstitialManager.lifecycleObserver)
        app.registerActivityLifecycleCallbacks(InterstitialManager.activityCallbacks)
        InterstitialManager.log.logRaw(Log.INFO, "interstitial foreground trigger registered, placementId[PLACEMENT_ID]")
    }

    fun initQsea() {
        // init() runs while holding the AlsaraProvider class lock, so concurrent callers run it
        // one at a time.
        synchronized(AlsaraProvider::class.java) {
            AlsaraProvider.init()
        }

        // The market channel from AppUtils is passed to the SDK below as its channel ID.
        val channel = AppUtils.marketChannel
        AlsaraManager.getInstance()
        val context = AppContext.getContext()
        val callback = QseaCallback(1)

        val sea = QseaSDK.getInstance(AppContext.getContext())
        // The collection strategy and audit flag are set before init(context) is called, and
        // getQsea is only requested after init.
        QseaSDK.getInstance(AppContext.getContext()).strategy.enableIMEI(true).enableIMSI(true).enableAndroidId(true).enableMAC(true).enableCid(true)
            .enableProcessInfo(true)
        sea.strategy.enableAudit(true)
        sea.setLogAble(false).setChannelID(channel).init(context)
        sea.getQsea(callback)
    }
}
