package com.seldenia.booster

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import callbacks.CallbackAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zaldetro.monitor.jce.Dimension
import com.zaldetro.monitor.jce.Field
import com.seldenia.booster.api.AccelerationStopReason
import com.seldenia.booster.api.CommonHeaderProvider
import com.seldenia.booster.api.GameDurationCallback
import com.seldenia.booster.api.IAccStatusListener
import com.seldenia.booster.api.IHighFrequencyReportDelegate
import com.seldenia.booster.api.ILogger
import com.seldenia.booster.api.IPingResultListener
import com.seldenia.booster.api.IReportDelegate
import com.seldenia.booster.api.LoginVerifyCallback
import com.seldenia.booster.api.MonitoringConfig
import com.seldenia.booster.api.RunningAccelerationSession
import com.seldenia.booster.api.SetupCallback
import com.seldenia.booster.api.SupportGamesCallback
import com.seldenia.booster.api.dispatchDurationResult
import com.seldenia.booster.dto.Attrs
import com.seldenia.booster.dto.Config
import com.seldenia.booster.dto.GameInfo
import com.seldenia.booster.dto.SetupConfig
import com.seldenia.booster.dto.StartAccRes
import com.seldenia.booster.dto.User
import com.seldenia.booster.dto.Vnext
import com.seldenia.booster.dynamic.BundledSetupRecovery
import com.seldenia.booster.dynamic.SetupLoadCallback
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.utils.ApiDomains
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.FallbackGameList
import com.seldenia.booster.utils.PendingAction
import com.seldenia.booster.utils.ReadyQueue
import com.seldenia.booster.utils.SessionStore
import com.seldenia.booster.utils.SetupRequestPhase
import com.seldenia.booster.utils.SetupRequestTracker
import app.monitor5.RecordDatabase
import app.booster5.BoosterSettings
import vpn.HostSuccessTask as FallbackStopTask
import engine.SetupErrorCallback
import app.booster5.VpnServiceConnection
import httpdns.DnsCache
import media.HttpDnsClient as HttpDns
import httpdns.HttpDnsConfig
import httpdns.HttpDnsGlobals
import httpdns.HttpDnsState
import metric.report.MonitorConfig
import metric.report.HybridMonitor as MonitorSdk
import monitorinfo.BaseInfo
import app.network.callback.MetricReporter
import app.monitor.TaskExecutor as MonitorTasks
import booster.request.AccelerationSession
import booster.request.GameDurationCallback2
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import booster.request.RequestManager
import booster.request.RouteProbeManager
import booster.request.SessionManager2
import booster.request.SetupResponse
import booster.request.StatisticsManager
import app.booster.metrics.EventTracker
import app.booster.metrics.SampleRates
import app.booster.metrics.SessionTracker
import app.booster.metrics.NetworkEventUtil
import ui.PingTask
import ui.SessionLoginCallback
import app.vpn2.VpnClient
import app.vpn2.awaitReady
import app.vpn2.backendOwnership
import app.vpn2.currentSession
import app.vpn2.sendCommand
import app.vpn2.startFallback
import app.vpn2.stopSession
import app.vpn2.useFallbackService
import app.vpn2.VpnController
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.ServerSocket
import java.net.URISyntaxException
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Keeps a Context in a static field, so the static-leak lint check is suppressed; setup stores
 * context.applicationContext here rather than the caller's Activity or Service context.
 */
@SuppressLint("StaticFieldLeak")
object HuHuSolteZo {
    /**
     * Values for booster_request_type in huhubooster.game_info_result: failed when neither the
     * request nor the bundled list produced games, local_fallback when the bundled list was used,
     * remote_success when the server list arrived.
     */
    private const val GAME_INFO_FAILED = "failed"
    private const val GAME_INFO_LOCAL_FALLBACK = "local_fallback"
    private const val GAME_INFO_REMOTE_SUCCESS = "remote_success"
    private const val PING_BACKEND_INTERVAL_TICKS = 5
    private const val PING_REPORT_TIME_LIMIT = 180000L
    /**
     * setupRequestState maps SetupRequestPhase onto these integers: INIT gives -1, FINISHED gives
     * 0, and every other phase gives 1, which isSetupRequestInProgress treats as working.
     */
    private const val SETUP_REQ_STATE_FINISHED = 0
    const val SETUP_REQ_STATE_INIT = -1
    private const val SETUP_REQ_STATE_WORKING = 1
    private const val START_ACC_REQ_RETRY_MAX_COUNT = 5
    private const val START_ACC_REQ_RETRY_MAX_TIME = 30000L
    const val TAG = "HuHuSolteZo"

    /**
     * Assigned only in setup; any member that reads it before setup has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Host-side switch for dual networking; updateDualNetworkState enables the feature only when
     * this and the backend setting from SetupLoader are both true.
     */
    @Volatile private var dualNetworkBusinessEnabled = false
    var isDebug = false
    /**
     * Becomes true only inside initializationWaiters.release at the end of the first setup; it
     * makes a second setup call only await readiness, decides whether getGameAccelerateDuration
     * runs at once or queues, and whether setApiDomains re-creates the monitor.
     */
    @Volatile var isInit = false
    lateinit var mainHandler: Handler
    /**
     * Start-acc response of the pending session; onFinalProgress dereferences it with !!, so it
     * must be set before xrayConfigProgress reaches 11, and it is cleared when the current session
     * succeeds, fails or is replaced.
     */
    @JvmField @Volatile var pendingStartAccRes: StartAccRes? = null
    var pingListener: IPingResultListener? = null
    private var pingReportTime = 0L
    var setupConfig: SetupConfig? = null
    /**
     * Setup share of the progress bar; getTotalProgress counts it at half weight, so 100 here
     * contributes 50.
     */
    @Volatile var setupProgress = 0
    @JvmField @Volatile var vpnService: BoosterService? = null
    /**
     * Config share of the progress bar, added at full weight; the value 11 is the trigger
     * notifyProgress watches for to enter the final stage, and onFinalProgress moves it to 20 so
     * that stage runs once.
     */
    @Volatile var xrayConfigProgress = 0
    var hostApp = ""
    var appId = ""
    var appVersion = ""
    @Volatile var monitoringConfig: MonitoringConfig = MonitoringConfig()

    /**
     * Connection used by setup to bind BoosterService with the control action in the local,
     * same-process mode.
     */
    private var serviceConnection: VpnServiceConnection = VpnServiceConnection()

    /**
     * Holds PendingActions submitted before setup finishes; it is built with a function that runs
     * each released Runnable on requestExecutor, so queued work does not run on the thread that
     * calls release.
     */
    private val initializationWaiters = ReadyQueue { runnable: Runnable ->
        BoosterExecutors.requestExecutor.execute(runnable)
    }

    /**
     * Proxy JSON template given through setConfig; onFinalProgress parses it, rewrites it for the
     * session and stores the result back here, and startVpnServiceInner snapshots it for the
     * fallback start.
     */
    private var config = ""

    @JvmField @Volatile var isAppForeground = true

    /**
     * Node region of the session being started, set on the resource executor by
     * startAfterDiscovery; it is copied into each user's attrs, sent in the start-acc request and
     * required non-empty by startAccPing.
     */
    @Volatile var region = ""

    /**
     * Copy-on-write so listeners can register or unregister from inside a callback while another
     * thread iterates the list to notify.
     */
    internal val boosterListeners = CopyOnWriteArrayList<IAccStatusListener>()

    // Invoked when an acceleration session stays inactive past its deadline.
    @JvmField val accSessionManager = SessionManager2 { session: AccelerationSession, reason: String ->
        val timeoutType = session.timeoutType
        // The timeout is delivered as code 10080, which deliverAccFailure maps to reason timeout
        // and, having no fixed stage, to the tracker's last recorded stage.
        val msg = SetupLoader.getInstance()
            .buildAccelerationTimeoutMessage(session.sessionId, reason, timeoutType, session.lastPhase)
        val logMsg = "notifyAccFail: code=10080, msg=$msg"
        BoosterGlobals.logCallback?.invoke(3, TAG, logMsg)
        BoosterGlobals.logger?.d(TAG, logMsg)
        // deliverAccFailure is called directly on the timed-out session; the finally block still
        // stops its VPN work if reporting throws, but only while that session is still
        // accSessionManager.current.
        try {
            deliverAccFailure(session, 10080, msg)
        } finally {
            if (isCurrentSession(session.sessionId)) {
                stopVpnSession(session.sessionId)
            }
        }
    }

    /**
     * Last user id and token passed to loginVerify or updateUserId; startAfterDiscovery reuses
     * them to log in when no token is stored, and pendingUser is the fallback device id in the
     * duration request.
     */
    @JvmField @Volatile var pendingUser = ""
    @JvmField @Volatile var pendingToken = ""

    /**
     * Coalesces setup-config requests: begin either hands out a new generation, joins a running
     * request (generation null) or returns a cached result, and finish returns the callbacks to
     * deliver for a generation.
     */
    private val setupRequests = SetupRequestTracker()

    /**
     * Package, game id and extra packages of the session being started; onFinalProgress and
     * startVpnServiceInner read them, and pendingExtPkgs is cleared whenever the current session
     * finishes.
     */
    @Volatile var pendingGame = ""
    @Volatile var pendingGameId = ""
    @Volatile var pendingExtPkgs = CopyOnWriteArrayList<String>()
    /**
     * Package name to GameInfo from the latest remote or bundled game lists; entries are
     * overwritten but never removed here, and startVpnServiceInner reads the global flag and
     * ext_pkg from it.
     */
    private var gameMap: MutableMap<String, GameInfo> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Reports a failure for a session the caller already holds (claimed, replaced or timed out),
     * then notifies listeners and clears shared start data if that session is still current.
     */
    private fun deliverAccFailure(target: AccelerationSession, code: Int, msg: String) {
        val costTimeMs = SystemClock.elapsedRealtime() - target.startElapsed
        // A message containing ENOSPC overrides the reported code with 10002, while the stage
        // still comes from the original code; code 10040 with an ENOSPC message yields stage xray
        // and reason no_space.
        val errorCode = if (msg.contains("ENOSPC")) 10002 else code
        val params: MutableMap<String, Any> = mutableMapOf(
            "booster_cost_time" to costTimeMs,
            "booster_msg" to msg,
            "booster_acc_entry_ip" to BoosterSettings.entryIp,
            "booster_app_session_id" to target.sessionId,
            "booster_error_code" to errorCode,
            "booster_progress" to getTotalProgress(),
            "node_id" to target.regionId,
            "game_uid" to target.gameId.toString(),
            "package_name" to target.packageName,
        )
        // Status, HTTP and business codes are optional on the session and are only added when the
        // start-acc path recorded them, so the report never carries null values.
        target.statusCode?.let { params["booster_status_code"] = it }
        target.httpStatus?.let { params["booster_http_status"] = it }
        target.businessCode?.let { params["booster_business_code"] = it }
        params["booster_operation_id"] = target.sessionId
        params["booster_timeout_type"] = target.timeoutType
        params["booster_last_phase"] = target.lastPhase
        val tracker = target.tracker
        val httpStatus = target.httpStatus
        val businessCode = target.businessCode
        // Locked on the tracker because notifyAccStep writes lastStage under the same lock, so the
        // stage read here matches the last completed step.
        val errorFields = synchronized(tracker) {
            // The stage comes from the raw code; codes without a fixed stage, such as the 10080
            // timeout or 10999 unexpected error, fall back to the stage that notifyAccStep last
            // recorded.
            val stage = when (code) {
                10001 -> "precheck"
                10050, 10070 -> "tun"
                10020, 10021 -> "setup"
                10030, 10031 -> "startacc_api"
                10040, 10041 -> "xray"
                10060, 10061 -> "socks"
                10004 -> "vpn_service"
                10005 -> "setup"
                10006 -> "auth"
                10010, 10011, 10012 -> "setup"
                else -> tracker.lastStage
            }
            // The reason is chosen from errorCode, so the ENOSPC override is already applied here;
            // codes not listed, such as 10999, give other.
            val reason = when (errorCode) {
                10020 -> "so_load_failed"
                10021 -> "not_ready"
                // 10030 is refined by what the request returned: an HTTP 503 gives http_5xx, a 404
                // gives http_4xx, no HTTP status but business code 7 gives business_rejected, and
                // nothing usable gives request_failed.
                10030 -> when {
                    httpStatus != null && httpStatus in 400..499 -> "http_4xx"
                    httpStatus != null && httpStatus in 500..599 -> "http_5xx"
                    businessCode != null && businessCode != 0 -> "business_rejected"
                    else -> "request_failed"
                }
                10031 -> "business_rejected"
                10040 -> "start_failed"
                10041 -> "timeout"
                10050 -> "establish_failed"
                10070 -> "permission"
                10080 -> "timeout"
                10060 -> "start_failed"
                10061 -> "timeout"
                10000 -> "unreachable"
                10001 -> "invalid_argument"
                10002 -> "no_space"
                10003 -> "cancelled"
                10004 -> "not_initialized"
                10005, 10006 -> "request_failed"
                10007 -> "session_replaced"
                10010 -> "download_failed"
                10011 -> "checksum_failed"
                10012 -> "unzip_failed"
                else -> "other"
            }
            mapOf("booster_error_stage" to stage, "booster_error_reason" to reason)
        }
        params.putAll(errorFields)
        // Idle time is only reported for timed-out sessions; a clock reading earlier than
        // lastActivityElapsed is clamped to 0 rather than reported negative.
        if (target.timeoutType != "none") {
            val inactiveMs = SystemClock.elapsedRealtime() - target.lastActivityElapsed
            params["booster_inactive_ms"] = if (inactiveMs < 0L) 0L else inactiveMs
        }
        val reportParams = ReportDispatcher.withSessionFields(target.sessionId, params)
        // A cancel (10003) and a replacement (10007) are recorded in SessionTracker as stops with
        // their reasons, and every other code as a failed result with the full parameter map.
        when (code) {
            10003 -> SessionTracker.reportStopped(
                target.sessionId,
                AccelerationStopReason.APP_STOP_REQUESTED.reportValue,
                target.generation,
            )
            10007 -> SessionTracker.reportStopped(target.sessionId, "session_replaced", target.generation)
            else -> SessionTracker.reportResult(target.sessionId, target.generation, false, reportParams)
        }
        ReportDispatcher.reportDefaultMonitor2("huhubooster.startacc_fail", reportParams)
        // resetProgress only zeroes progress when this session is still current, so failing a
        // replaced session leaves the new session's progress alone.
        resetProgress(target.sessionId)
        for (listener in boosterListeners) {
            listener.onAccFailure(target.sessionId, errorCode, msg)
        }
        // Detaching stops the setup loader from driving this session's progress after it has
        // failed.
        SetupLoader.getInstance().detachAccelerationSession(target.sessionId)
        // The shared start response and extra packages are only cleared for the current session;
        // for a replaced session startAfterDiscovery clears them before installing nothing else,
        // so a newer session's data is never wiped here.
        if (isCurrentSession(target.sessionId)) {
            pendingStartAccRes = null
            pendingExtPkgs.clear()
        }
    }

    /**
     * Calls every callback in order; an exception from one is logged at error priority and the
     * remaining callbacks still run.
     */
    private fun deliverSetupCallbacks(callbacks: List<SetupCallback>, success: Boolean, errorMsg: String?) {
        for (callback in callbacks) {
            try {
                callback.onResult(success, errorMsg)
            } catch (e: Exception) {
                val msg = "setup callback failed: $e"
                BoosterGlobals.logCallback?.invoke(6, TAG, msg)
                val logger = BoosterGlobals.logger
                // Writes to the host logger when one is set and to android.util.Log otherwise; the
                // same pattern is used throughout this object.
                if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
            }
        }
    }

    /**
     * Returns null when generation is no longer the tracker's current one, so a late failure
     * cannot finish a newer request; otherwise finishes it with no result and returns its
     * callbacks.
     */
    private fun failSetupRequest(generation: Long): List<SetupCallback>? {
        val setupRequests = setupRequests
        if (!setupRequests.isCurrent(generation)) {
            return null
        }
        return setupRequests.finish(generation, null)
    }

    /**
     * Weighted sum rounded to the nearest integer: setupProgress 100 and xrayConfigProgress 20
     * give 70, and 37 and 5 give 18.5 + 5 = 23.5, rounded to 24.
     */
    private fun getTotalProgress(): Int = (setupProgress * 0.5 + xrayConfigProgress).roundToInt()

    /**
     * Configures the shared HttpDns singleton once and routes its metrics into the monitor SDK;
     * later calls return at the initialized check without changing anything.
     */
    private fun initHttpDns() {
        // Converts the DNS client's maps into monitor dimensions and fields; every map and every
        // value is dereferenced with !!, and each value is cast to Number and sent as a double.
        val metricReporter = { name: String, dimensions: HashMap<String, String>?, values: HashMap<String, Any?>?,
                               extras: Map<String, String>? ->
            val detail = MonitorSdk.createMetricDetail("httpdns", name)
            val dimensionList = ArrayList<Dimension>()
            for ((key, value) in dimensions!!) {
                dimensionList.add(Dimension(key, value))
            }
            detail.dimensions = dimensionList
            val fieldList = ArrayList<Field>()
            for ((key, value) in values!!) {
                fieldList.add(Field(key, (value!! as Number).toDouble()))
            }
            detail.fields = fieldList
            val extraList = ArrayList<Dimension>()
            for ((key, value) in extras!!) {
                extraList.add(Dimension(key, value))
            }
            detail.extraDimensions = extraList
            if (MonitorSdk.getInstance().enabled) {
                val reporter = MonitorSdk.getInstance().reporter as app.task3.MonitorCore
                MonitorTasks.execute(com.google.android.gms.internal.ads.iq0(reporter, detail, false, 25))
            }
        }
        val recordDatabase = RecordDatabase()
        val appContext = context
        // Settings are filled on one HttpDnsConfig and copied field by field into dnsConfig, which
        // is the instance stored in HttpDnsGlobals.
        val builder = HttpDnsConfig()
        builder.context = appContext
        builder.debug = isDebug
        builder.cacheEnabled = true
        builder.userAgent = "adr&$appVersion&official&${Build.VERSION.SDK_INT}"
        builder.recordStore = recordDatabase
        builder.cacheDir = context.cacheDir.absolutePath
        builder.metricReporter = metricReporter
        val dnsConfig = HttpDnsConfig()
        dnsConfig.context = builder.context
        dnsConfig.debug = builder.debug
        dnsConfig.cacheEnabled = builder.cacheEnabled
        dnsConfig.cacheDir = builder.cacheDir
        dnsConfig.recordStore = builder.recordStore
        dnsConfig.metricReporter = builder.metricReporter
        dnsConfig.userAgent = builder.userAgent
        val httpDns = HttpDns.getInstance()
        // Locking the singleton makes the initialized check and all the assignments below one
        // step, so concurrent calls cannot both configure it.
        synchronized(httpDns) {
            if (HttpDns.initialized) {
                return
            }
            // Throws NullPointerException with this message when no context was provided, before
            // any singleton field is changed.
            val dnsContext = dnsConfig.context ?: throw NullPointerException("context must be not null")
            httpDns.metricReporter = dnsConfig.metricReporter
            httpDns.debug = dnsConfig.debug
            httpDns.cacheEnabled = dnsConfig.cacheEnabled
            HttpDnsGlobals.debug = httpDns.debug
            HttpDnsGlobals.config = dnsConfig
            HttpDnsGlobals.recordStore = dnsConfig.recordStore
            HttpDnsGlobals.configure(dnsConfig.debug, dnsConfig.cacheEnabled)
            httpDns.context = dnsContext
            // State, the on-disk cache under cacheDir and a handler on the client's worker looper
            // are created before loadCache and startWatching run.
            httpDns.state = HttpDnsState(0, false)
            httpDns.cache = DnsCache(dnsConfig.cacheDir, dnsContext)
            httpDns.handler = androidx.appcompat.app.g(3, HttpDns.workerThread.looper, httpDns)
            httpDns.loadCache()
            httpDns.startWatching()
            val receiver = androidx.appcompat.app.c0(4)
            receiver.b = app.shared.Wrapper2(httpDns)
            // A receiver wrapping httpDns is registered on the application context for
            // CONNECTIVITY_CHANGE broadcasts; it is not unregistered anywhere here.
            dnsContext.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            // Set only after every step succeeded, so an exception above leaves the flag false and
            // a later call runs the whole setup again.
            HttpDns.initialized = true
        }
    }

    /**
     * Builds the monitor configuration and passes it to the monitor SDK; it runs during setup and
     * again on requestExecutor when setApiDomains changes domains after init.
     */
    private fun initMonitor() {
        val baseInfoProvider = {
            val info = BaseInfo()
            info.deviceId = SessionStore.deviceId()
            info.userAgent = "adr&$appVersion&official&${Build.VERSION.SDK_INT}"
            info
        }
        // Uses the host-supplied monitor URL from SetupConfig when present, otherwise a built-in
        // default.
        val monitorUrl = setupConfig?.monitorUrl ?: "https://monitor.example"
        val appContext = context
        val monitorConfig = MonitorConfig()
        monitorConfig.context = appContext
        monitorConfig.url = monitorUrl
        monitorConfig.baseInfoProvider = baseInfoProvider
        // When this static is still null it is filled with the host's versionName, or with "none"
        // if the lookup throws, and it is kept for later calls.
        if (androidx.appcompat.app.a_2.a == null) {
            try {
                androidx.appcompat.app.a_2.a =
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: Exception) {
                androidx.appcompat.app.a_2.a = "none"
            }
        }
        monitorConfig.reportMode = 0
        monitorConfig.enabled = true
        // Locked on the class so an init from setup and one from setApiDomains' executor never run
        // at the same time.
        synchronized(MonitorSdk::class.java) {
            MonitorSdk.getInstance().init(monitorConfig)
        }
    }

    private fun initReportSampler() {
        SampleRates.init()
    }

    /**
     * True only when BoosterService is declared in its own process and the calling process is that
     * one; when the service shares the app's main process it returns false at once.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun isVpnWorkerProcess(context: Context): Boolean {
        val processName = context.packageManager
            .getServiceInfo(ComponentName(context, BoosterService::class.java), 0).processName
        if (processName == context.applicationInfo.processName) {
            return false
        }
        // API 28+ reads the process name directly; older versions read /proc/self/cmdline, whose
        // argv entries are separated by NUL bytes.
        val currentProcessName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            FileInputStream(File("/proc/self/cmdline")).bufferedReader().use {
                val text = it.readText()
                // The name ends at the first NUL; with no NUL, substringBefore returns the whole
                // text.
                text.substringBefore('\u0000', text)
            }
        }
        return processName == currentProcessName
    }

    /**
     * Runs once native setup is ready for the pending session: it extends the deadline, finds a
     * free local port, rewrites the proxy JSON with the start-acc response and forced overrides,
     * writes it, and starts the VPN service.
     */
    private fun onFinalProgress(sessionId: String) {
        // A session that was cancelled, replaced or already finished does nothing here.
        if (!isPendingSession(sessionId)) return
        synchronized(accSessionManager.lock) {
            val session = accSessionManager.findActiveLocked(sessionId)
            if (session != null) {
                val now = accSessionManager.clock()
                session.lastActivityElapsed = now
                session.lastPhase = "native_setup_ready"
                session.tracker.markPhase("native_setup_ready")
                val deadline = session.deadline
                // The deadline becomes at least two minutes from now: a deadline 30 s away moves
                // to now + 120000, and a session attached to setup with a null deadline gets one
                // for the first time.
                session.deadline = if (deadline != null) max(deadline, now + 120000L) else now + 120000L
            }
        }
        SetupLoader.getInstance().detachAccelerationSession(sessionId)
        // Starts timing step 1021, which notifyAccStep(1021, ...) reports once config parsing
        // ends.
        beginAccStep(1021, sessionId)

        // Probe upward from the configured port until a free local port is found.
        while (true) {
            val socket = try {
                // A busy port throws on bind, and the loop retries with the next port number; the
                // test socket is closed before the proxy process binds the found port.
                ServerSocket(BoosterSettings.proxyPort)
            } catch (e: IOException) {
                BoosterSettings.proxyPort++
                continue
            }
            try { socket.close() } catch (_: Exception) {}
            break
        }
        val msg = "local port is ${BoosterSettings.proxyPort}"
        BoosterGlobals.logCallback?.invoke(4, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
        // Applies the start-acc response to BoosterSettings before the rewrite reads its fields;
        // the !! requires pendingStartAccRes to be set for this session.
        BoosterSettings.fromStartAcc(pendingStartAccRes!!)
        ReportDispatcher.accEntrySessionId = sessionId
        val xrayConfig = config
        val accRes = pendingStartAccRes!!
        val gameId = pendingGameId
        val nodeRegion = region
        // Parses the stored template; malformed JSON or a non-object root throws out of
        // onFinalProgress.
        val root = com.google.gson.JsonParser.parseString(xrayConfig).asJsonObject

        // Each vnext server of each outbound is rewritten: outbounds whose stream network is kcp
        // get the KCP port, all others get the main entry address and port, which are also
        // recorded as the entry for RouteProbeManager.
        if (root.has("outbounds")) {
            val outbounds = root.getAsJsonArray("outbounds")
            if (outbounds != null && outbounds.size() > 0) {
                for (i in 0 until outbounds.size()) {
                    val outbound = outbounds.get(i).asJsonObject
                    val isKcp = outbound.has("streamSettings") &&
                            outbound.getAsJsonObject("streamSettings").has("network") &&
                            outbound.getAsJsonObject("streamSettings").get("network").asString == "kcp"
                    if (outbound.has("settings")) {
                        val settings = outbound.getAsJsonObject("settings")
                        if (settings.has("vnext")) {
                            val vnextArray = settings.getAsJsonArray("vnext")
                            if (vnextArray != null && vnextArray.size() > 0) {
                                for (j in 0 until vnextArray.size()) {
                                    val gson = ApiNetwork.gson
                                    // Gson produces a Vnext copy of the JSON object, so changes
                                    // are only kept because the copy is written back into
                                    // vnextArray below.
                                    val vnext: Vnext = gson.fromJson(vnextArray.get(j).asJsonObject, Vnext::class.java)!!
                                    if (!isKcp) {
                                        // A non-empty forceAddress or forcePort replaces the
                                        // response's IP and port; forcePort must then parse as an
                                        // Int or toInt throws NumberFormatException.
                                        vnext.address = BoosterSettings.forceAddress.ifEmpty { accRes.client_config.ip }
                                        vnext.port = if (BoosterSettings.forcePort.isEmpty()) {
                                            accRes.client_config.port
                                        } else BoosterSettings.forcePort.toInt()
                                        BoosterSettings.entryIp = vnext.address
                                        BoosterSettings.entryPort = vnext.port
                                        RouteProbeManager.updateEntry(BoosterSettings.entryPort, BoosterSettings.entryIp)
                                    } else {
                                        vnext.address = BoosterSettings.forceAddress.ifEmpty { accRes.client_config.ip }
                                        val network_port = accRes.client_config.network_port
                                        val kcp = network_port?.kcp
                                        // Port order for kcp: a non-empty forceKcpPort, then the
                                        // response's kcp port when above 0, then the main port;
                                        // with no forced port and kcp 0, the main port is used.
                                        vnext.port = if (BoosterSettings.forceKcpPort.isNotEmpty()) BoosterSettings.forceKcpPort.toInt()
                                        else if (kcp != null && kcp > 0) kcp else accRes.client_config.port
                                        BoosterSettings.kcpPort = vnext.port
                                    }

                                    // The first existing user is updated in place, or a single new
                                    // user is created when the list is null or empty; id is the
                                    // forced id or the session token, email the forced email or
                                    // device id, and flow is only set for non-kcp outbounds.
                                    val token = SessionStore.currentToken()
                                    val users = vnext.users
                                    if (users != null && users.isNotEmpty()) {
                                        val attrs = Attrs()
                                        attrs.game = gameId
                                        attrs.region = nodeRegion
                                        attrs.hostApp = hostApp
                                        users[0].attrs = attrs
                                        if (!isKcp) {
                                            users[0].flow = BoosterSettings.forceFlow.ifEmpty { "xtls-rprx-vision" }
                                        }
                                        users[0].id = BoosterSettings.forceId.ifEmpty { token }
                                        users[0].email = BoosterSettings.forceEmail.ifEmpty { SessionStore.deviceId() }
                                    } else {
                                        vnext.users = ArrayList()
                                        val user = User()
                                        val attrs = Attrs()
                                        attrs.game = gameId
                                        attrs.region = nodeRegion
                                        attrs.hostApp = hostApp
                                        user.id = BoosterSettings.forceId.ifEmpty { token }
                                        if (!isKcp) {
                                            user.flow = BoosterSettings.forceFlow.ifEmpty { "xtls-rprx-vision" }
                                        }
                                        user.attrs = attrs
                                        user.email = BoosterSettings.forceEmail.ifEmpty { SessionStore.deviceId() }
                                        (vnext.users as MutableList<User>).add(user)
                                    }
                                    // Replaces the original JSON entry with the serialised copy so
                                    // the edits land in root.
                                    vnextArray.set(j, gson.toJsonTree(vnext))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first outbound's TLS serverName is replaced and only if the key already exists;
        // forceServer wins, debug builds use a fixed test name, and release builds use the
        // response's server_name.
        if (root.has("outbounds")) {
            val outbounds = root.getAsJsonArray("outbounds")
            if (outbounds != null && outbounds.size() > 0) {
                val firstOutbound = outbounds.get(0).asJsonObject
                if (firstOutbound.has("streamSettings")) {
                    val streamSettings = firstOutbound.getAsJsonObject("streamSettings")
                    if (streamSettings.has("tlsSettings")) {
                        val tlsSettings = streamSettings.getAsJsonObject("tlsSettings")
                        if (tlsSettings.has("serverName")) {
                            val serverNameValue = BoosterSettings.forceServer.ifEmpty {
                                if (isDebug) "tls.example" else accRes.client_config.server_name
                            }
                            tlsSettings.remove("serverName")
                            tlsSettings.addProperty("serverName", serverNameValue)
                        }
                    }
                }
            }
        }
        // Creates a log object when missing and drops the error and access keys so the log level
        // below is the only setting kept.
        val logObj = (root.get("log") as? JsonObject) ?: JsonObject().also { root.add("log", it) }
        logObj.remove("error")
        logObj.remove("access")
        logObj.addProperty("loglevel", if (isDebug) "debug" else "info")

        // The first inbound listens on the port found by the probe loop, replacing any port in the
        // template.
        if (root.has("inbounds")) {
            val inbounds = root.getAsJsonArray("inbounds")
            if (inbounds != null && inbounds.size() > 0) {
                val firstInbound = inbounds.get(0).asJsonObject
                if (firstInbound.has("port")) firstInbound.remove("port")
                firstInbound.add("port", JsonPrimitive(BoosterSettings.proxyPort))
            }
        }

        // A routing object in the response replaces the template's routing entirely; conversion
        // failures are swallowed and the rest of the rewrite continues.
        if (accRes.boost_config?.routingObj != null) {
            try {
                root.remove("routing")
                root.add("routing", ApiNetwork.gson.toJsonTree(accRes.boost_config?.routingObj))
            } catch (e: Exception) {}
        }

        // Removes flow from every user of every kcp outbound, including users that came from the
        // template with a flow already set.
        if (root.has("outbounds")) {
            val outbounds = root.getAsJsonArray("outbounds")
            for (i in 0 until outbounds.size()) {
                val outbound = outbounds.get(i).asJsonObject
                if (outbound.has("streamSettings")) {
                    val streamSettings = outbound.getAsJsonObject("streamSettings")
                    if (streamSettings.has("network") &&
                        streamSettings.get("network").asString == "kcp" && outbound.has("settings")
                    ) {
                        val settings = outbound.getAsJsonObject("settings")
                        if (settings.has("vnext")) {
                            val vnextArray = settings.getAsJsonArray("vnext")
                            for (j in 0 until vnextArray.size()) {
                                val vnextObj = vnextArray.get(j).asJsonObject
                                if (vnextObj.has("users")) {
                                    val usersArray = vnextObj.getAsJsonArray("users")
                                    for (k in 0 until usersArray.size()) {
                                        usersArray.get(k).asJsonObject.remove("flow")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        val network_port = accRes.client_config.network_port
        val port = network_port?.kcp
        // With dual networking active, the secondary network ready and a KCP port available, a
        // udp-kcp rule is inserted; otherwise the kcp-proxy outbound and any udp-kcp rules are
        // removed. When the conditions hold but routing or rules is missing, or the rule already
        // exists, the block exits without inserting or removing anything.
        run kcpRouting@{
            if (NetworkManager.dualNetworkActive && NetworkManager.secondaryNetworkReady &&
                (BoosterSettings.forceKcpPort.isNotEmpty() || (port != null && port > 0))
            ) {
                if (!root.has("routing")) return@kcpRouting
                val routing = root.getAsJsonObject("routing")
                if (!routing.has("rules")) return@kcpRouting
                val rulesArray = routing.getAsJsonArray("rules")
                for (ruleElement in rulesArray) {
                    if (ruleElement.asJsonObject.get("ruleTag")?.asString == "udp-kcp") return@kcpRouting
                }
                val udpKcpRule = JsonObject()
                udpKcpRule.addProperty("type", "field")
                val inboundTags = JsonArray()
                inboundTags.add("socks")
                udpKcpRule.add("inboundTag", inboundTags)
                udpKcpRule.addProperty("network", "udp")
                udpKcpRule.addProperty("outboundTag", "kcp-proxy")
                udpKcpRule.addProperty("ruleTag", "udp-kcp")

                // The rule goes in second place so the first rule keeps priority: rules [A, B, C]
                // become [A, udp-kcp, B, C], and an empty list becomes [udp-kcp] through the check
                // after the loop.
                val insertIndex = if (rulesArray.size() >= 1) 1 else 0
                val newRulesArray = JsonArray()
                for (i in 0 until rulesArray.size()) {
                    if (i == insertIndex) {
                        newRulesArray.add(udpKcpRule)
                    }
                    newRulesArray.add(rulesArray.get(i))
                }
                if (insertIndex >= rulesArray.size()) {
                    newRulesArray.add(udpKcpRule)
                }
                routing.remove("rules")
                routing.add("rules", newRulesArray)
                return@kcpRouting
            }

            if (root.has("outbounds")) {
                val iterator = root.getAsJsonArray("outbounds").iterator()
                while (iterator.hasNext()) {
                    val tag = iterator.next().asJsonObject.get("tag")?.asString
                    if (tag == "kcp-proxy") {
                        iterator.remove()
                    }
                }
            }
            if (root.has("routing")) {
                val routing = root.getAsJsonObject("routing")
                if (routing.has("rules")) {
                    val iterator = routing.getAsJsonArray("rules").iterator()
                    while (iterator.hasNext()) {
                        val ruleTag = iterator.next().asJsonObject.get("ruleTag")?.asString
                        if (ruleTag == "udp-kcp") {
                            iterator.remove()
                        }
                    }
                }
            }
        }

        // An existing direct-domains rule is dropped and rebuilt from bypassDomains at index 0, so
        // those domains go to the direct outbound before any other rule, including udp-kcp, is
        // matched.
        val bypassDomains = BoosterSettings.bypassDomains
        if (bypassDomains.isNotEmpty() && root.has("routing")) {
            val routing = root.getAsJsonObject("routing")
            if (routing.has("rules")) {
                val rulesArray = routing.getAsJsonArray("rules")

                val iterator = rulesArray.iterator()
                while (iterator.hasNext()) {
                    val ruleTag = iterator.next().asJsonObject.get("ruleTag")?.asString
                    if (ruleTag == "direct-domains") {
                        iterator.remove()
                    }
                }

                val domainArray = JsonArray()
                for (domain in bypassDomains) {
                    domainArray.add(domain)
                }

                val directDomainsRule = JsonObject()
                directDomainsRule.addProperty("type", "field")
                directDomainsRule.add("domain", domainArray)
                directDomainsRule.addProperty("outboundTag", "direct")
                directDomainsRule.addProperty("ruleTag", "direct-domains")

                val newRulesArray = JsonArray()
                newRulesArray.add(directDomainsRule)

                val oldIterator = rulesArray.iterator()
                while (oldIterator.hasNext()) {
                    newRulesArray.add(oldIterator.next())
                }

                routing.remove("rules")
                routing.add("rules", newRulesArray)
            }
        }
        // Probe URL and interval are only overridden when the template already has those keys; the
        // interval is written as seconds with an s suffix, so 30 becomes "30s".
        if (root.has("observatory")) {
            val observatory = root.getAsJsonObject("observatory")
            if (observatory.has("probeURL")) {
                observatory.addProperty("probeURL", BoosterSettings.probeUrl)
            }
            if (observatory.has("probeInterval")) {
                observatory.addProperty("probeInterval", "${BoosterSettings.probeIntervalSec}s")
            }
        }
        // The rewritten JSON replaces the template, so another run of onFinalProgress would start
        // from this already rewritten config.
        config = root.toString()
        BoosterSettings.fromStartAcc(pendingStartAccRes!!)
        notifyAccStep(1021, "start acc config parse finish", sessionId)
        // In local mode the config file is written here; the fallback path writes it itself in
        // startVpnServiceInner's start callback.
        if (!VpnClient.isRemote && !VpnClient.useFallbackService()) {
            val dir = BoosterSettings.cacheDir
            BoosterGlobals.writeFileIfChanged(if (dir != null) File(dir, "config.json") else null, config)
        }
        // Rechecked after the file write because the session may have been cancelled while the
        // config was built.
        if (!isPendingSession(sessionId)) return
        notifyAccStep(1022, "start acc config write file finish", sessionId)
        // With setupProgress at 100 this reports a total of 70, and leaving 11 keeps
        // notifyProgress from entering the final stage again.
        xrayConfigProgress = 20
        notifyProgress(sessionId)
        startVpnServiceInner(pendingGame, sessionId)
    }

    /**
     * Sends the game-list outcome; a null or blank message is left out of the report.
     */
    private fun reportGameInfoResult(requestType: String, statusCode: Int, message: String? = null) {
        val params: MutableMap<String, Any> = mutableMapOf(
            "booster_request_type" to requestType,
            "booster_status_code" to statusCode,
        )
        val msg = message?.takeUnless { it.isBlank() }
        if (msg != null) {
            params["booster_msg"] = msg
        }
        ReportDispatcher.reportDefaultMonitor2("huhubooster.game_info_result", params)
    }

    /**
     * Reports the request, posts GetGameDuration, and passes the outcome to the host through
     * dispatchDurationResult after sending a success or failure metric with the elapsed time.
     */
    private fun requestGameAccelerateDuration(callback: GameDurationCallback) {
        ReportDispatcher.reportDefaultMonitor2("huhubooster.game_duration", null)
        val startTime = SystemClock.elapsedRealtime()
        val fallbackDeviceId = pendingUser
        // The status is the HTTP status when known, otherwise the code if non-negative; statusCode
        // null with code -1 gives no status field.
        val onResult = { success: Boolean, accelerated: Long, total: Long, message: String?, code: Int, statusCode: Int? ->
            val costTimeMs = SystemClock.elapsedRealtime() - startTime
            val status = statusCode ?: code.takeIf { it >= 0 }
            if (success) {
                val params: MutableMap<String, Any> = mutableMapOf("booster_cost_time" to costTimeMs)
                if (status != null) {
                    params["booster_status_code"] = status
                }
                ReportDispatcher.reportDefaultMonitor2("huhubooster.game_duration_success", params)
            } else {
                val params: MutableMap<String, Any> = mutableMapOf(
                    "booster_msg" to (message ?: "unknown error"),
                    "booster_cost_time" to costTimeMs,
                )
                if (status != null) {
                    params["booster_status_code"] = status
                }
                ReportDispatcher.reportDefaultMonitor2("huhubooster.game_duration_fail", params)
            }
            dispatchDurationResult(callback, success, accelerated, total, message)
        }
        val deviceId = SessionStore.deviceId()
        // An empty stored device id is replaced by pendingUser, the last user id the host
        // supplied.
        val reportedDeviceId = if (deviceId.length != 0) deviceId else fallbackDeviceId
        val userInfo = mapOf(
            "hy_uid" to SessionStore.currentHyUid(),
            "device_id" to reportedDeviceId,
            "ua" to "adr&$appVersion&official",
        )
        // Request body is the common body plus a user_info object with uid, device id and user
        // agent.
        val body = RequestManager.commonBody() + mapOf("user_info" to userInfo)
        BoosterGlobals.logCallback?.invoke(3, "RequestManager", "getGameDuration request")
        BoosterGlobals.logger?.d("RequestManager", "getGameDuration request")
        val json = ApiNetwork.gson.toJson(body)
        ApiNetwork.post(json, mapOf("X-CMD" to "GetGameDuration"), GameDurationCallback2(onResult))
    }

    /**
     * Answers a failed game-list request from the bundled raw list; a read or parse error counts
     * as an empty list.
     */
    private fun returnSupportGameFallback(callback: SupportGamesCallback, requestError: String, statusCode: Int) {
        val appContext = context
        val fallbackList: List<GameInfo> = try {
            appContext.resources.openRawResource(R.raw.fallback_game_list).bufferedReader().use {
                FallbackGameList.parse(it)
            }
        } catch (e: Exception) {
            val msg = "Failed to load fallback game list: $e"
            BoosterGlobals.logCallback?.invoke(6, "FallbackGameList", msg)
            val logger = BoosterGlobals.logger
            if (logger != null) logger.e("FallbackGameList", msg) else Log.e("FallbackGameList", msg)
            emptyList()
        }

        // Without bundled games the host gets a failure with the original error and an empty list,
        // reported as failed.
        if (fallbackList.isEmpty()) {
            reportGameInfoResult(GAME_INFO_FAILED, statusCode, requestError)
            callback.onResult(false, requestError, emptyList())
            return
        }

        val msg = "getSupportGameList request failed, use local fallback: $requestError"
        BoosterGlobals.logCallback?.invoke(5, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.w(TAG, msg) else Log.w(TAG, msg)

        // Bundled games go into gameMap like remote ones and are returned as success with a null
        // message, while the report keeps the original error and status.
        updateGameMap(fallbackList)
        reportGameInfoResult(GAME_INFO_LOCAL_FALLBACK, statusCode, requestError)
        callback.onResult(true, null, fallbackList)
    }

    /**
     * Runs or joins a setup-config request through setupRequests; a cached result is reused only
     * when reuseSuccessfulResult is true, and a joined caller is answered when the running request
     * finishes.
     */
    private fun setupRequestInternal(
        callback: SetupCallback?,
        source: String,
        retryCount: Int,
        accelerationSessionId: String?,
        reuseSuccessfulResult: Boolean = false,
    ) {
        // Activity is attributed to the given session, or to the one the setup loader is attached
        // to, so the setup request counts as progress against that session's inactivity timeout.
        val activitySessionId = accelerationSessionId ?: SetupLoader.getInstance().currentAccelerationSessionId()
        notifyAccActivity("setup_request", activitySessionId)
        val ticket = setupRequests.begin(callback, reuseSuccessfulResult)
        val generation = ticket.generation
        val cachedResult = ticket.cachedResult
        if (cachedResult != null) {
            val msg = "initial setup request reused completed network callback result"
            BoosterGlobals.logCallback?.invoke(4, TAG, msg)
            val logger = BoosterGlobals.logger
            if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
            val loader = SetupLoader.getInstance()
            val error: String? = try {
                // The cached config is only applied when the loader has neither loaded nor started
                // loading, so reuse never triggers a second load.
                if (!loader.hasLoaded() && !loader.isLoading()) {
                    loader.execute(cachedResult as Config)
                }
                null
            } catch (e: Exception) {
                e.message ?: e.javaClass.simpleName
            }
            // finish gets the cached result only when applying it raised nothing; on an exception
            // the exception message, or its class name, becomes the callbacks' error.
            val callbacks = setupRequests.finish(generation!!, if (error == null) cachedResult else null)
            if (callbacks != null) {
                deliverSetupCallbacks(callbacks, error == null, error)
            }
            return
        }
        // A null generation means another request is running and this callback has been added to
        // it.
        if (generation == null) {
            val msg = "setup request already running; joined callback, source=$source"
            BoosterGlobals.logCallback?.invoke(4, TAG, msg)
            val logger = BoosterGlobals.logger
            if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
            return
        }
        if (NetworkManager.isNetworkAvailable()) {
            try {
                ReportDispatcher.reportDefaultMonitor2("huhubooster.init_callapi", null)
                val onResponse = { response: SetupResponse ->
                    if (setupRequests.isCurrent(generation)) {
                        var setupResult = response.config
                        var error = response.error
                        if (setupResult != null) {
                            try {
                                // A config that fails to apply turns the response into a failure
                                // with this message, so callbacks never see success for an
                                // unusable config.
                                SetupLoader.getInstance().execute(setupResult)
                            } catch (e: Exception) {
                                error = "Setup config application failed: ${e.message}"
                                setupResult = null
                            }
                        }
                        val success = setupResult != null
                        val callbacks = setupRequests.finish(generation, setupResult)
                        if (callbacks != null) {
                            try {
                                val responseSessionId = accelerationSessionId
                                    ?: SetupLoader.getInstance().currentAccelerationSessionId()
                                val status = response.statusCode ?: response.code.takeIf { it >= 0 }
                                // The finally block delivers the callbacks even if recording
                                // activity throws.
                                try {
                                    notifyAccActivity("setup_response", responseSessionId)
                                } finally {
                                    deliverSetupCallbacks(callbacks, success, error)
                                }
                                if (success) {
                                    val params: MutableMap<String, Any> = mutableMapOf(
                                        "booster_msg" to "Setup request success, invoke source=$source, retry count=$retryCount"
                                    )
                                    if (status != null) {
                                        params["booster_status_code"] = status
                                    }
                                    ReportDispatcher.reportDefaultMonitor2("huhubooster.init_callapi_success", params)
                                } else {
                                    val params: MutableMap<String, Any> = mutableMapOf(
                                        "booster_msg" to "Setup request failed, invoke source=$source, retry count=$retryCount, error=$error"
                                    )
                                    if (status != null) {
                                        params["booster_status_code"] = status
                                    }
                                    ReportDispatcher.reportDefaultMonitor2("huhubooster.init_callapi_fail", params)
                                }
                            } catch (e: Exception) {
                                val msg = "setup response handling failed: $e"
                                BoosterGlobals.logCallback?.invoke(6, TAG, msg)
                                val logger = BoosterGlobals.logger
                                if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
                            }
                        }
                    }
                }
                val body = RequestManager.commonBody()
                val json = ApiNetwork.gson.toJson(body)
                ApiNetwork.post(json, mapOf("X-CMD" to "GetSetupConfig"), CallbackAdapter(onResponse))
                // The request is asynchronous; the tracker stays in its working phase until
                // onResponse finishes this generation.
                return
            } catch (e: Exception) {
                val callbacks = failSetupRequest(generation)
                if (callbacks != null) {
                    deliverSetupCallbacks(callbacks, false, e.message)
                }
                return
            }
        }
        // Without network no request is made; the phase is recorded and the callbacks get "no
        // network".
        notifyAccActivity("setup_no_network", activitySessionId)
        val callbacks = failSetupRequest(generation)
        if (callbacks != null) {
            deliverSetupCallbacks(callbacks, false, "no network")
        }
    }

    /**
     * Creates and installs the new session, replaces any pending one, then on resourceExecutor
     * stores the game data, seeds progress and moves on to login or straight to startGameAccInner.
     */
    private fun startAfterDiscovery(
        gameId: Int,
        gamePkgName: String,
        regionId: String,
        extPackages: List<String>?,
        boosterId: String,
    ) {
        // When native setup is dynamic and not loaded yet, the session is attached to the loader
        // and created without a deadline; otherwise it gets an absolute deadline two minutes out.
        val attachToSetup = !SetupLoader.getInstance().innerSo && !SetupLoader.getInstance().hasLoaded()
        // The session being replaced is reported as terminated with reason session_replaced.
        val previous = accSessionManager.find(null)
        if (previous != null) {
            SessionTracker.reportTerminated(previous.generation, previous.sessionId, "session_replaced", false)
        }
        // In remote mode any session still running in the worker process is stopped before the new
        // one starts.
        if (VpnClient.isRemote) {
            val remote = VpnClient.currentSession
            if (remote != null) {
                VpnClient.stopSession(remote.id)
            }
        }
        val now = accSessionManager.clock()
        val deadline = if (attachToSetup) null else 120000L + now
        val session = AccelerationSession(boosterId, gameId, gamePkgName, regionId, now, absoluteDeadlineElapsedMs = deadline)
        // Under the lock the new session becomes current and pending; the old one only counts as
        // replaced if it was still pending and not completed, and it is marked completed with its
        // timeout cancelled.
        val replaced = synchronized(accSessionManager.lock) {
            var current = accSessionManager.current
            if (current == null || !accSessionManager.pending || current.completed) {
                current = null
            }
            if (current != null) {
                current.completed = true
                current.timeoutFuture?.cancel(false)
            }
            accSessionManager.current = session
            accSessionManager.pending = true
            current
        }
        if (attachToSetup) {
            SetupLoader.getInstance().attachAccelerationSession(session.sessionId)
        }
        // The replaced session's VPN work is stopped and the shared start data cleared here,
        // because after the swap deliverAccFailure no longer sees it as current; 10007 is recorded
        // as a stop with reason session_replaced.
        if (replaced != null) {
            stopVpnSession(replaced.sessionId)
            pendingStartAccRes = null
            pendingExtPkgs.clear()
            deliverAccFailure(replaced, 10007, "Previous acceleration session was still in progress")
        }
        // The timeout is scheduled before the pending check so a session cancelled in between
        // still has its timer handled by the session manager.
        accSessionManager.scheduleTimeout(session.sessionId)
        if (!isPendingSession(session.sessionId)) {
            return
        }
        ReportDispatcher.startAccExtras = null
        SessionTracker.reportStart(gameId, session.generation, session.sessionId, gamePkgName, regionId)
        ReportDispatcher.reportDefaultMonitor2(
            "huhubooster.startacc",
            mapOf(
                "booster_app_session_id" to session.sessionId,
                "booster_operation_id" to session.sessionId,
                "game_uid" to gameId.toString(),
                "package_name" to gamePkgName,
                "node_id" to regionId,
            )
        )
        for (listener in boosterListeners) {
            listener.onAccStarted(session.sessionId)
        }
        // Region, package name and a non-zero game id are all required; otherwise the session
        // fails with 10001, stage precheck and reason invalid_argument.
        if (!TextUtils.isEmpty(regionId) && !TextUtils.isEmpty(gamePkgName) && gameId != 0) {
            BoosterExecutors.resourceExecutor.execute {
                try {
                    if (!isPendingSession(session.sessionId)) return@execute
                    region = regionId
                    pendingGame = gamePkgName
                    pendingGameId = gameId.toString()
                    if (extPackages != null) {
                        pendingExtPkgs.clear()
                        pendingExtPkgs.addAll(extPackages)
                    }
                    xrayConfigProgress = 0
                    // Attached sessions start from the loader's real progress; others show a
                    // random setup value from 10 to 99, as Random.nextInt excludes the upper
                    // bound.
                    setupProgress = if (attachToSetup) {
                        SetupLoader.getInstance().currentProgressForAcceleration()
                    } else {
                        Random.nextInt(10, 100)
                    }
                    notifyProgress(session.sessionId)
                    // With no stored token: if a login is already in flight, wait for it and
                    // continue when a token arrives; otherwise, or if the wait yields no token,
                    // log in with pendingUser and pendingToken and let SessionLoginCallback
                    // continue.
                    if (SessionStore.currentToken().length == 0) {
                        if (RequestManager.loginInFlight.get()) {
                            notifyAccStep(1002, "login is requesting", session.sessionId)
                            RequestManager.awaitLogin()
                            if (SessionStore.currentToken().length > 0) {
                                xrayConfigProgress = 5
                                notifyProgress(session.sessionId)
                                notifyAccStep(1001, "after wait ready", session.sessionId)
                                startGameAccInner(session.sessionId)
                                return@execute
                            }
                        }
                        if (!isPendingSession(session.sessionId)) return@execute
                        val startElapsed = SystemClock.elapsedRealtime()
                        val retryCount = Ref.IntRef()
                        val retryDelayMs = Ref.LongRef()
                        retryDelayMs.element = 1000L
                        notifyAccStep(1003, "try request session", session.sessionId)
                        loginVerify(
                            pendingUser,
                            pendingToken,
                            SessionLoginCallback(session, retryCount, startElapsed, retryDelayMs),
                        )
                        return@execute
                    }
                    xrayConfigProgress = 5
                    notifyProgress(session.sessionId)
                    notifyAccStep(1001, "directly ready", session.sessionId)
                    startGameAccInner(session.sessionId)
                } catch (e: Throwable) {
                    val msg = "startGameAccelerate uncaught exception: $e"
                    BoosterGlobals.logCallback?.invoke(6, TAG, msg)
                    val logger = BoosterGlobals.logger
                    if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
                    if (isPendingSession(session.sessionId)) {
                        try {
                            notifyAccFail(10999, "Unexpected error in acceleration process: ${e.message}", session.sessionId)
                        } catch (_: Throwable) {
                        }
                    }
                }
            }
            return
        }
        val emptyMsg = "regionId or gamePkgName is empty, can't start game accelerate"
        BoosterGlobals.logCallback?.invoke(5, TAG, emptyMsg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.w(TAG, emptyMsg) else Log.w(TAG, emptyMsg)
        notifyAccFail(10001, "regionId or gamePkgName or gameId is empty", session.sessionId)
    }

    /**
     * Takes backend ownership for the pending session and sends the start-acc request; the
     * listener continues the flow when the response arrives.
     */
    fun startGameAccInner(sessionId: String) {
        val session = accSessionManager.find(sessionId)
        if (session == null || !isPendingSession(sessionId)) {
            return
        }
        val startElapsed = SystemClock.elapsedRealtime()
        val retryCount = Ref.IntRef()
        val retryDelayMs = Ref.LongRef()
        retryDelayMs.element = 1000L
        notifyAccStep(1012, "request start acc", sessionId)
        // Locked on VpnClient so ownership checks from concurrent starts do not interleave; an
        // existing owner must be reclaimed, no owner means ownership is taken, and an IOException
        // leaves it not owned.
        val ownsBackend = synchronized(VpnClient) {
            var owned = false
            if (isPendingSession(sessionId)) {
                try {
                    val owner = VpnClient.backendOwnership().owner()
                    owned = if (owner != null) VpnClient.backendOwnership().reclaim(owner) else true
                } catch (e: IOException) {
                }
                // In remote mode the session id is recorded as the backend owner with an empty
                // second element.
                if (owned && VpnClient.isRemote) {
                    VpnClient.backendOwner = sessionId to ""
                }
            }
            owned
        }
        // Without ownership the session fails with 10999, which has no fixed stage and maps to
        // reason other.
        if (!ownsBackend) {
            notifyAccFail(10999, "Could not prepare backend session ownership", sessionId)
            return
        }
        // Retry state for the request starts at count 0 and a 1000 ms delay, matching the login
        // path in startAfterDiscovery.
        val startAccCallback = booster.request.StartAccListener()
        startAccCallback.c = sessionId
        startAccCallback.d = session
        startAccCallback.e_3 = retryCount
        startAccCallback.b = startElapsed
        startAccCallback.f_3 = retryDelayMs
        RequestManager.requestStartAcc(pendingGameId, pendingGame, region, SessionStore.currentToken(), true, startAccCallback)
    }

    /**
     * Reports the current session as terminated with the given reason, stops its VPN work, and if
     * a start was still pending fails it with 10003, which is recorded as a stop.
     */
    private fun stopAfterDiscovery(reason: AccelerationStopReason) {
        val session = accSessionManager.find(null)
        val sessionId = session?.sessionId
        if (session != null) {
            SessionTracker.reportTerminated(session.generation, session.sessionId, reason.reportValue, false)
        }
        // pendingAcc is read before stopping, so only a session that was still starting gets the
        // cancel failure; a running session is just stopped.
        val wasPending = pendingAcc
        stopVpnSession(sessionId)
        if (wasPending) {
            notifyAccFail(10003, "Cancel Accelerate", sessionId)
        }
    }

    /**
     * Stops VPN work for id, where null means whatever is active: remote mode asks VpnClient and
     * returns, local mode stops the controller's active or pending session, or cancels a matching
     * fallback session, then asks the backend to stop.
     */
    private fun stopVpnSession(id: String?) {
        if (VpnClient.isRemote) {
            VpnClient.stopSession(id)
            return
        }
        val service = vpnService
        if (service != null) {
            val controller = service.controller
            if (controller != null) {
                val active = controller.activeSession ?: controller.pendingSession
                // A null id matches any active session, but the fallback branch below needs an
                // exact id match, so null never cancels a fallback session.
                if (active != null && (id == null || active.sessionId == id)) {
                    controller.stop(active)
                }
            } else {
                val fallback = service.fallbackSession
                if (fallback != null && fallback.id == id) {
                    fallback.cancelled = true
                    BoosterExecutors.resourceExecutor.execute(FallbackStopTask(service, fallback, 0))
                }
            }
        }
        stopLocalBackend(id)
    }

    /**
     * Later entries for the same package replace earlier ones.
     */
    private fun updateGameMap(gameList: List<GameInfo>) {
        for (info in gameList) {
            gameMap[info.`package`] = info
        }
    }

    /**
     * Rebuilds the current session from a saved Bundle describing a running connection: it must
     * not overwrite an existing session, is marked completed with no deadline, and progress is set
     * to 100 and 50, a total of 100.
     */
    internal fun adoptVpnSession(b: Bundle) {
        // Missing id, gameId, pkg or region throws IllegalArgumentException, and a non-numeric
        // gameId throws NumberFormatException.
        val id = requireNotNull(b.getString("id"))
        val gameId = requireNotNull(b.getString("gameId")).toInt()
        val pkg = requireNotNull(b.getString("pkg"))
        val nodeRegion = requireNotNull(b.getString("region"))
        val started = b.getLong("started")
        synchronized(accSessionManager.lock) {
            // check throws IllegalStateException when a session is already current.
            check(accSessionManager.current == null) { "Cannot restore over another acceleration session" }
            accSessionManager.current =
                AccelerationSession(id, gameId, pkg, nodeRegion, started, completed = true, deadline = null)
        }
        pendingGame = pkg
        pendingGameId = gameId.toString()
        region = nodeRegion
        BoosterSettings.entryIp = b.getString("entry") ?: ""
        BoosterSettings.entryPort = b.getInt("entryPort")
        ReportDispatcher.accEntrySessionId = id
        setupProgress = 100
        xrayConfigProgress = 50
        ReportDispatcher.readyWallMs = b.getLong("readyWallMs")
        ReportDispatcher.startAccExtras = null
        ReportDispatcher.pingReportCount = 0
        ReportDispatcher.pingReportElapsed = 0L
        // The generation is read back from the session just installed and passed with the saved
        // timing values to SessionTracker.
        val generation = requireNotNull(sessionGeneration(id))
        SessionTracker.restoreSession(id, generation, started, b.getLong("readyElapsed"), b.getBoolean("nativeMonitoring"))
    }

    internal fun attachFallbackService(service: MainProcessBoosterService) {
        vpnService = service
    }

    /**
     * Starts step timing only for a session that is still pending.
     */
    internal fun beginAccStep(code: Int, sessionId: String?) {
        val session = accSessionManager.find(sessionId)
        if (session != null && isPendingSession(session.sessionId)) {
            session.tracker.beginStep(code, SystemClock.elapsedRealtime())
        }
    }

    /**
     * Claims the session and runs onClaimed; if that returns false the session fails with 10040
     * (stage xray, reason start_failed); returns true only when success was reported.
     */
    internal fun completeAccSuccess(sessionId: String?, onClaimed: () -> Boolean): Boolean {
        val session = accSessionManager.claim(sessionId) ?: return false
        if (!onClaimed()) {
            deliverAccFailure(session, 10040, "VPN disconnected before startup commit")
            return false
        }
        val params: MutableMap<String, Any> = mutableMapOf(
            "booster_cost_time" to SystemClock.elapsedRealtime() - session.startElapsed,
            "booster_acc_entry_ip" to BoosterSettings.entryIp,
            "booster_app_session_id" to session.sessionId,
            "node_id" to session.regionId,
            "game_uid" to session.gameId.toString(),
            "package_name" to session.packageName,
        )
        session.statusCode?.let { params["booster_status_code"] = it }
        session.httpStatus?.let { params["booster_http_status"] = it }
        session.businessCode?.let { params["booster_business_code"] = it }
        params["booster_operation_id"] = session.sessionId
        val reportParams = ReportDispatcher.withSessionFields(session.sessionId, params)
        SessionTracker.reportResult(session.sessionId, session.generation, true, reportParams)
        ReportDispatcher.reportDefaultMonitor2("huhubooster.startacc_success", reportParams)
        for (listener in boosterListeners) {
            listener.onAccSuccess(session.sessionId)
        }
        SetupLoader.getInstance().detachAccelerationSession(session.sessionId)
        // As in deliverAccFailure, shared start data is cleared only while this session is still
        // current.
        if (isCurrentSession(session.sessionId)) {
            pendingStartAccRes = null
            pendingExtPkgs.clear()
        }
        return true
    }

    internal fun currentAccSessionId(): String? = accSessionManager.current?.sessionId

    /**
     * Only clears the field when it still holds this service, so a late detach from an old service
     * cannot clear a newer one.
     */
    internal fun detachFallbackService(service: MainProcessBoosterService) {
        if (vpnService === service) {
            vpnService = null
        }
    }

    fun getGameAccelerateDuration(callback: GameDurationCallback) {
        // On error the host gets a failure carrying the cached accelerated and total durations and
        // the exception message; a failure while logging is ignored.
        val onError = { error: Exception ->
            runCatching {
                val msg = "Duration query failed: $error"
                BoosterGlobals.logCallback?.invoke(6, TAG, msg)
                val logger = BoosterGlobals.logger
                if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
            }
            val cached = SessionStore.durationCache
            dispatchDurationResult(callback, false, cached.accelerated, cached.total, error.message)
        }
        val action = { requestGameAccelerateDuration(callback) }
        val waiter = PendingAction(action, onError)
        // Runs now when setup has finished, otherwise queues until it does.
        val ready = synchronized(initializationWaiters.lock) {
            if (isInit) {
                true
            } else {
                initializationWaiters.waiters.add(waiter)
                false
            }
        }
        if (ready) {
            // An exception from a run made now goes to the same onError as queued work; an
            // exception from onError itself is swallowed.
            try {
                action()
            } catch (e: Exception) {
                try {
                    waiter.onError(e)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Reads are lock-free; setting false under the lock also cancels the current session's timeout
     * so it cannot fire after the session stops being pending.
     */
    var pendingAcc: Boolean
        get() = accSessionManager.pending
        set(value) {
            synchronized(accSessionManager.lock) {
                accSessionManager.pending = value
                if (!value) {
                    accSessionManager.current?.timeoutFuture?.cancel(false)
                }
            }
        }

    /**
     * Only a completed session with an accelerating VPN counts; in remote mode the worker's
     * session must also have the same id, be established and not be closed.
     */
    val runningAccelerationSession: RunningAccelerationSession?
        get() {
            val current = accSessionManager.find(null)
            if (current != null && isGameAccelerating() && current.completed) {
                if (VpnClient.isRemote) {
                    val remote = VpnClient.currentSession
                    if (remote == null || remote.id != current.sessionId || !remote.established || remote.closed) {
                        return null
                    }
                }
                return RunningAccelerationSession(
                    current.sessionId,
                    current.gameId,
                    current.packageName,
                    current.regionId,
                    current.startElapsed,
                )
            }
            return null
        }

    val setupRequestState: Int
        get() = when (setupRequests.state) {
            SetupRequestPhase.INIT -> SETUP_REQ_STATE_INIT
            SetupRequestPhase.FINISHED -> SETUP_REQ_STATE_FINISHED
            else -> SETUP_REQ_STATE_WORKING
        }

    /**
     * Without network the bundled list answers at once; otherwise a failed request falls back to
     * it with the server's message or a default one.
     */
    fun getSupportGameList(callback: SupportGamesCallback) {
        val token = SessionStore.currentToken()
        if (!NetworkManager.isNetworkAvailable()) {
            returnSupportGameFallback(callback, "no network", -1)
            return
        }
        RequestManager.requestSupportGames(token, true) { success: Boolean, message: String?, gameList: List<GameInfo>, statusCode: Int ->
            if (success) {
                updateGameMap(gameList)
                reportGameInfoResult(GAME_INFO_REMOTE_SUCCESS, statusCode)
                callback.onResult(true, message, gameList)
            } else {
                returnSupportGameFallback(callback, message ?: "get game info failed", statusCode)
            }
        }
    }

    /**
     * A support-games answer handed on as (success, message, game list, status code), the same
     * steps as getSupportGameList's request callback (BoosterContentLambda's form).
     */
    internal fun onSupportGamesAnswer(callback: SupportGamesCallback, success: Boolean?, message: String?, gameList: List<*>?, statusCode: Int?) {
        // A null status becomes -1 and a null success counts as failure; the list is cast to
        // GameInfo without checking each element.
        val code = statusCode ?: -1
        if (success == true && gameList != null) {
            @Suppress("UNCHECKED_CAST")
            val games = gameList as List<GameInfo>
            updateGameMap(games)
            reportGameInfoResult(GAME_INFO_REMOTE_SUCCESS, code)
            callback.onResult(true, message, games)
        } else {
            returnSupportGameFallback(callback, message ?: "get game info failed", code)
        }
    }

    /** The session watchdog found [session] idle or past its deadline. */
    internal fun handleSessionTimeout(session: AccelerationSession, reason: String) {
        accSessionManager.provider(session, reason)
    }

    /**
     * A null id is never current.
     */
    internal fun isCurrentSession(sessionId: String?): Boolean {
        if (sessionId != null) {
            if (accSessionManager.current?.sessionId == sessionId) {
                return true
            }
        }
        return false
    }

    /**
     * Remote mode asks the worker's session for an established connection; local mode asks the
     * bound service, and a missing service means not accelerating.
     */
    fun isGameAccelerating(): Boolean {
        if (VpnClient.isRemote) {
            val remote = VpnClient.currentSession
            if (remote != null && remote.established) {
                return true
            }
        } else {
            val service = vpnService
            if (service != null) {
                return service.isAccelerating
            }
        }
        return false
    }

    /**
     * True only for the current session while the pending flag is set and the session is not
     * completed; success, failure and replacement all make it false.
     */
    internal fun isPendingSession(sessionId: String): Boolean {
        val current = accSessionManager.current
        return current != null && current.sessionId == sessionId && accSessionManager.pending && !current.completed
    }

    internal fun isSetupRequestInProgress(): Boolean = setupRequestState == SETUP_REQ_STATE_WORKING

    /**
     * An empty token fails at once without storing anything; otherwise the user and token are
     * stored as pending before the network check, and the token is saved to preferences only after
     * the server accepts it.
     */
    fun loginVerify(userId: String, token: String, callback: LoginVerifyCallback?, retryCount: Int = 0) {
        if (TextUtils.isEmpty(token)) {
            callback?.onResult(false, "token is empty string")
            return
        }
        pendingUser = userId
        pendingToken = token
        if (!TextUtils.isEmpty(userId)) {
            SessionStore.userId = userId
            SessionStore.prefs().edit().putString("userId", userId).apply()
        }
        if (NetworkManager.isNetworkAvailable()) {
            ReportDispatcher.reportDefaultMonitor2("huhubooster.auth", null)
            RequestManager.login(token) { success: Boolean, message: String?, code: Int, statusCode: Int? ->
                val status = statusCode ?: code.takeIf { it >= 0 }
                if (success) {
                    val params: MutableMap<String, Any> =
                        mutableMapOf("booster_msg" to "Login request success, retry count=$retryCount")
                    if (status != null) {
                        params["booster_status_code"] = status
                    }
                    ReportDispatcher.reportDefaultMonitor2("huhubooster.auth_success", params)
                    if (!TextUtils.isEmpty(token)) {
                        SessionStore.token = token
                        SessionStore.prefs().edit().putString("token", token).apply()
                    }
                } else {
                    val params: MutableMap<String, Any> =
                        mutableMapOf("booster_msg" to "Login request failed, retry count=$retryCount, error=$message")
                    if (status != null) {
                        params["booster_status_code"] = status
                    }
                    ReportDispatcher.reportDefaultMonitor2("huhubooster.auth_fail", params)
                }
                callback?.onResult(success, message)
            }
            return
        }
        callback?.onResult(false, "no network")
    }

    /**
     * Refreshes the inactivity timestamp of the matching active session; a null or blank phase
     * updates only the timestamp, and an unknown session is ignored.
     */
    internal fun notifyAccActivity(phase: String? = null, sessionId: String? = null) {
        synchronized(accSessionManager.lock) {
            val session = accSessionManager.findActiveLocked(sessionId) ?: return
            session.lastActivityElapsed = accSessionManager.clock()
            if (phase != null && !phase.isBlank()) {
                session.lastPhase = phase
                session.tracker.markPhase(phase)
            }
        }
    }

    /**
     * Always logs the code; reporting happens only when claim returns the session, so a session
     * that already succeeded, failed or was replaced is not reported twice.
     */
    fun notifyAccFail(code: Int, msg: String, sessionId: String? = null) {
        val logMsg = "notifyAccFail: code=$code, msg=$msg"
        BoosterGlobals.logCallback?.invoke(3, TAG, logMsg)
        BoosterGlobals.logger?.d(TAG, logMsg)
        val target = accSessionManager.claim(sessionId) ?: return
        deliverAccFailure(target, code, msg)
    }

    /**
     * When a VpnController exists the step is forwarded to it and nothing is reported or tracked
     * here.
     */
    fun notifyAccStep(code: Int, msg: String, sessionId: String? = null) {
        val controller = VpnController.current
        if (controller != null) {
            controller.sendStep(5, code, msg)
            return
        }
        val logMsg = "notifyAccStep: code=$code, msg=$msg"
        BoosterGlobals.logCallback?.invoke(3, TAG, logMsg)
        BoosterGlobals.logger?.d(TAG, logMsg)
        notifyAccActivity("step_$code", sessionId)
        val target = accSessionManager.find(sessionId)
        if (target == null || !isPendingSession(target.sessionId)) return

        val costTimeMs = SystemClock.elapsedRealtime() - target.startElapsed
        val tracker = target.tracker
        val now = SystemClock.elapsedRealtime()
        // Under the tracker lock: a known stage becomes lastStage for later failures, start steps
        // open an attempt, and end steps report time since their attempt began, clamped at 0;
        // steps missing from EVENTS report only their code.
        val stepFields: Map<String, Any> = synchronized(tracker) {
            val stage = NetworkEventUtil.codeToReason(code)
            if (stage != null) {
                tracker.lastStage = stage
            }
            val step = EventTracker.EVENTS[code]
            if (step == null) {
                mapOf("booster_step_code" to code)
            } else {
                if (step.isStart) {
                    tracker.beginStep(code, now)
                }
                val attempt = tracker.attempts[step.key]
                buildMap {
                    put("booster_step_code", code)
                    put("booster_phase", step.phase)
                    if (attempt != null) {
                        put("booster_phase_attempt_index", attempt.index)
                        if (!step.isStart) {
                            val durationMs = now - attempt.startElapsed
                            put("booster_step_duration_ms", if (durationMs < 0L) 0L else durationMs)
                        }
                    }
                }
            }
        }
        ReportDispatcher.reportDefaultMonitor2(
            "huhubooster.startacc_step",
            stepFields + mapOf(
                "booster_cost_time" to costTimeMs,
                "booster_msg" to msg,
                "booster_acc_entry_ip" to BoosterSettings.entryIp,
                "booster_app_session_id" to target.sessionId,
                "booster_error_code" to code,
                "booster_operation_id" to target.sessionId,
                "game_uid" to target.gameId.toString(),
                "package_name" to target.packageName,
                "booster_progress" to getTotalProgress(),
                "node_id" to target.regionId,
            )
        )
    }

    /**
     * Succeeds unconditionally once the session is claimed.
     */
    fun notifyAccSuccess(sessionId: String? = null) {
        completeAccSuccess(sessionId) { true }
    }

    /**
     * Sends a changed total to listeners, then, when xrayConfigProgress is 11, decides whether
     * native setup lets the final config stage run, waits, retries or fails.
     */
    fun notifyProgress(sessionId: String? = null) {
        val target = accSessionManager.find(sessionId)
        if (target == null || !isPendingSession(target.sessionId)) return

        synchronized(target) {
            accSessionManager.updateProgress(getTotalProgress(), target.sessionId)?.let { progress ->
                for (listener in boosterListeners) {
                    listener.onAccProgress(target.sessionId, progress)
                }
            }
        }

        // Checked again under the object lock, with the session identity, so only one caller moves
        // on to onFinalProgress, which sets the value to 20.
        if (xrayConfigProgress == 11) {
            synchronized(this) {
                if (xrayConfigProgress == 11 && accSessionManager.find(target.sessionId) === target &&
                    isPendingSession(target.sessionId)
                ) {
                    // With native setup loaded, setup counts as 100 and the config is built at
                    // once.
                    if (SetupLoader.getInstance().hasLoaded()) {
                        setupProgress = 100
                        onFinalProgress(target.sessionId)
                    } else if (SetupLoader.getInstance().innerSo) {
                        val loader = SetupLoader.getInstance()
                        if (loader.isLoading()) return
                        val failure = loader.bundledFailure
                        when (target.bundledRecovery.onIdle(failure)) {
                            BundledSetupRecovery.Action.PREPARE -> {
                                notifyAccActivity("bundled_setup_recovery", target.sessionId)
                                // Preparation runs off the caller's thread and rechecks the
                                // session; if the files loaded meanwhile, notifyProgress runs
                                // again to reach the final stage.
                                BoosterExecutors.resourceExecutor.execute {
                                    if (accSessionManager.find(target.sessionId) === target &&
                                        isPendingSession(target.sessionId)
                                    ) {
                                        if (loader.hasLoaded()) {
                                            notifyProgress(target.sessionId)
                                        } else {
                                            loader.setupFiles()
                                        }
                                    }
                                }
                            }
                            BundledSetupRecovery.Action.WAIT -> {}
                            BundledSetupRecovery.Action.FAIL -> {
                                val msg = "Bundled native setup failed: $failure"
                                notifyAccStep(903, msg, target.sessionId)
                                notifyAccFail(10020, msg, target.sessionId)
                            }
                        }
                    } else if (!SetupLoader.getInstance().isLoading() &&
                        !SetupLoader.getInstance().retryDynamicSetupForAcceleration("start accelerate recovery", target.sessionId)
                    ) {
                        notifyAccStep(
                            903,
                            "dynamic setup retry unavailable, status=${SetupLoader.getInstance().status}",
                            target.sessionId,
                        )
                        notifyAccFail(10021, "Dynamic Setup not loaded and retry unavailable", target.sessionId)
                    }
                }
            }
        }
    }

    fun registerAccStatusListener(listener: IAccStatusListener) {
        // A listener registered twice is kept once.
        if (!boosterListeners.contains(listener)) boosterListeners.add(listener)
    }

    fun registerHighFrequencyReportDelegate(delegate: IHighFrequencyReportDelegate?) {
        ReportDispatcher.highFrequencyDelegate = delegate
    }

    fun registerPingResultListener(listener: IPingResultListener) {
        pingListener = listener
    }

    fun registerReportDelegate(delegate: IReportDelegate) {
        ReportDispatcher.reportDelegate = delegate
    }

    /**
     * A non-current session id is ignored; a null id resets the progress fields and notifies
     * whichever session find(null) returns.
     */
    fun resetProgress(sessionId: String? = null) {
        if (sessionId != null && !isCurrentSession(sessionId)) return
        xrayConfigProgress = 0
        setupProgress = 0
        notifyProgress(sessionId)
    }

    internal fun sessionGeneration(id: String): Long? = accSessionManager.find(id)?.generation

    /**
     * Throws IllegalArgumentException when no session with this id is known.
     */
    internal fun sessionStartElapsed(id: String): Long =
        requireNotNull(accSessionManager.find(id)).startElapsed

    fun setAppForeground(isForeground: Boolean) {
        isAppForeground = isForeground
    }

    /**
     * Sets the template used by the next onFinalProgress, replacing any earlier or rewritten
     * config.
     */
    fun setConfig(config: String) {
        HuHuSolteZo.config = config
    }

    fun setDualNetworkEnabled(enabled: Boolean) {
        val msg = "setDualNetworkEnabled: business layer switch = $enabled"
        BoosterGlobals.logCallback?.invoke(4, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
        dualNetworkBusinessEnabled = enabled
        updateDualNetworkState()
    }

    /**
     * An empty string means no override, since every use goes through ifEmpty or isEmpty;
     * forcePort must parse as an Int when set, and the KCP port override is not set here.
     */
    fun setForceConfig(
        forceAddress: String = "",
        forceServer: String = "",
        forcePort: String = "",
        forceEmail: String = "",
        forceId: String = "",
        forceFlow: String = "",
    ) {
        BoosterSettings.forceAddress = forceAddress
        BoosterSettings.forceServer = forceServer
        BoosterSettings.forcePort = forcePort
        BoosterSettings.forceEmail = forceEmail
        BoosterSettings.forceId = forceId
        BoosterSettings.forceFlow = forceFlow
    }

    fun setLogger(logger: ILogger) {
        BoosterGlobals.logger = logger
    }

    fun setRequestHeaderProvider(provider: CommonHeaderProvider) {
        ApiNetwork.headerProvider = provider
    }

    /**
     * First call: stores the host data, decides remote or local service mode, fixes the routing
     * region, restores cached IPs, picks a work directory, starts monitoring and HTTP DNS, then
     * sends the setup request once VpnClient is ready.
     */
    fun setup(
        context: Context,
        appId: String,
        appVersion: String,
        hostApp: String = "DemoApp",
        isDebug: Boolean = false,
        configInfo: SetupConfig? = null,
        callback: SetupCallback? = null,
    ) {
        // setup is refused inside the VPN worker process, and the callback is told so.
        if (isVpnWorkerProcess(context)) {
            callback?.onResult(false, "Call setup in the host process, not the VPN worker")
            return
        }
        // A repeat call ignores its arguments and only reports VpnClient readiness to the
        // callback.
        if (isInit) {
            VpnClient.awaitReady { error: String? -> callback?.onResult(error == null, error) }
            return
        }

        HuHuSolteZo.context = context.applicationContext
        mainHandler = Handler(context.mainLooper)
        HuHuSolteZo.hostApp = hostApp
        HuHuSolteZo.appId = appId
        HuHuSolteZo.appVersion = appVersion
        HuHuSolteZo.isDebug = isDebug
        setupConfig = configInfo

        val boosterContext = HuHuSolteZo.context
        // Remote mode means the service runs in its own process and the fallback service is not
        // used.
        synchronized(VpnClient) {
            VpnClient.isRemote = !VpnClient.useFallbackService() && boosterContext.packageManager
                .getServiceInfo(ComponentName(boosterContext, BoosterService::class.java), 0).processName !=
                    boosterContext.applicationInfo.processName
        }

        val routingRegion = configInfo?.routingRegion
        val locale = Locale.getDefault()
        BoosterSettings.deviceCountry = locale.country ?: ""
        BoosterSettings.deviceLanguage = locale.language ?: ""
        val requestedRegion = routingRegion?.trim()?.lowercase(Locale.ROOT) ?: ""
        // The host's region is trimmed and lower-cased, and only ru, global and other are kept: "
        // RU " becomes ru, while eu becomes null with a warning.
        BoosterSettings.hostRoutingRegion =
            if (requestedRegion != "ru" && requestedRegion != "global" && requestedRegion != "other") null else requestedRegion
        if (routingRegion != null && !routingRegion.isBlank() && BoosterSettings.hostRoutingRegion == null) {
            val msg = "Unsupported routingRegion=${routingRegion.trim()}, fallback to device Locale"
            BoosterGlobals.logCallback?.invoke(5, TAG, msg)
            val logger = BoosterGlobals.logger
            if (logger != null) logger.w(TAG, msg) else Log.w(TAG, msg)
        }
        // Without a supported host region the device locale decides; an empty locale counts as "ru".
        BoosterSettings.routingRegion = BoosterSettings.hostRoutingRegion ?: run {
            // en_US gives global, any Russian country or language gives ru; a host value of other
            // is kept as is, so isRussianRegion is false for it.
            val country = locale.country
            val language = locale.language
            if ((country.isBlank() && language.isBlank()) ||
                country.equals("RU", ignoreCase = true) || language.equals("ru", ignoreCase = true)
            ) "ru" else "global"
        }
        BoosterSettings.isRussianRegion = BoosterSettings.routingRegion == "ru"
        val initMsg = "Device region initialized: country=${BoosterSettings.deviceCountry}, " +
                "language=${BoosterSettings.deviceLanguage}, " +
                "hostRoutingRegion=${BoosterSettings.hostRoutingRegion ?: "auto"}, " +
                "routingRegion=${BoosterSettings.routingRegion}, " +
                "isRussianRegion=${BoosterSettings.isRussianRegion}, backupUrl=${BoosterSettings.backupUrl()}"
        BoosterGlobals.logCallback?.invoke(4, TAG, initMsg)
        val initLogger = BoosterGlobals.logger
        if (initLogger != null) initLogger.i(TAG, initMsg) else Log.i(TAG, initMsg)

        context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        BoosterSettings.backupIps.clear()
        // Saved backup IPs are reused only if they were stored for the same API host; after a host
        // change the set starts empty.
        val apiHost = Uri.parse(ApiNetwork.apiBaseUrl()).host ?: ""
        val savedBackupIps: Set<String> =
            if (SessionStore.prefs().getString("backup_ips_host", "") != apiHost) {
                emptySet()
            } else {
                SessionStore.prefs().getStringSet("backup_ips", HashSet()) ?: HashSet()
            }
        BoosterSettings.backupIps.addAll(savedBackupIps)
        BoosterSettings.backupUrlIps.clear()
        val backupHost = Uri.parse(BoosterSettings.backupUrl()).host ?: ""
        val savedBackupUrlIps: Set<String> =
            if (SessionStore.prefs().getString("backup_url_host", "") == backupHost) {
                SessionStore.prefs().getStringSet("backup_url_ips", HashSet()) ?: HashSet()
            } else {
                emptySet()
            }
        BoosterSettings.backupUrlIps.addAll(savedBackupUrlIps)
        // Gateway IPs are added without a host check and without clearing earlier entries.
        BoosterSettings.gatewayIps.addAll(SessionStore.prefs().getStringSet("gateway_ips", HashSet()) ?: HashSet())

        // Work directory order: filesDir/huhuBooster; if that volume has 10 bytes or less usable,
        // the external app-data path; if that still has 10 bytes or less, cacheDir/huhuBooster.
        try {
            BoosterSettings.cacheDir = File(context.filesDir, "huhuBooster")
            BoosterSettings.cacheDir?.takeIf { !it.exists() }?.mkdirs()
        } catch (_: Exception) {
            BoosterSettings.cacheDir = File("/data/user/0/${context.packageName}/files/huhuBooster")
        }
        val workDir = BoosterSettings.cacheDir
        if (workDir != null) {
            if (workDir.usableSpace <= 10L) {
                try {
                    BoosterSettings.cacheDir = if (Build.VERSION.SDK_INT < 29) {
                        File("${Environment.getExternalStorageDirectory().absolutePath}/Android/data/${context.packageName}/files/huhuBooster")
                    } else {
                        File("/sdcard/Android/data/${context.packageName}/files/huhuBooster")
                    }
                    BoosterSettings.cacheDir?.takeIf { !it.exists() }?.mkdirs()
                } catch (_: Exception) {
                    BoosterSettings.cacheDir = File("/sdcard/Android/data/${context.packageName}/files/huhuBooster")
                }
            }
            if ((BoosterSettings.cacheDir?.usableSpace ?: 0L) <= 10L) {
                try {
                    BoosterSettings.cacheDir = File(context.cacheDir, "huhuBooster")
                    BoosterSettings.cacheDir?.takeIf { !it.exists() }?.mkdirs()
                } catch (_: Exception) {
                    BoosterSettings.cacheDir = File("/data/user/0/${context.packageName}/cache/huhuBooster")
                }
            }
        }
        // The loader callback is installed before the setup request can apply a config.
        SetupLoader.getInstance().setInternalCallback(SetupLoadCallback())
        val statsContext = HuHuSolteZo.context
        val statsVersion = HuHuSolteZo.appVersion
        val applicationContext = statsContext.applicationContext
        StatisticsManager.provider = androidx.compose.runtime.p(27, applicationContext, hostApp, statsVersion)
        initMonitor()
        initHttpDns()
        initReportSampler()
        NetworkManager.startMonitoring()
        ReportDispatcher.reportDefaultMonitor2("huhubooster.init", null)

        // Local mode binds the service with auto-create so it runs before acceleration starts;
        // remote and fallback modes skip binding.
        if (!VpnClient.isRemote && !VpnClient.useFallbackService()) {
            context.bindService(
                Intent(context, BoosterService::class.java).setAction("huhu.booster.BIND_CONTROL"),
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        }
        // Once VpnClient is ready: a readiness error wraps the callback, bundled native files are
        // prepared on resourceExecutor, and the setup request runs on requestExecutor with
        // cached-result reuse enabled.
        VpnClient.awaitReady { error: String? ->
            val setupCallback: SetupCallback? = if (error != null) SetupErrorCallback(callback, error) else callback
            val resourceExecutor = BoosterExecutors.resourceExecutor
            val requestExecutor = BoosterExecutors.requestExecutor
            val prepareFiles: (() -> Unit)? = if (SetupLoader.getInstance().innerSo) {
                { SetupLoader.getInstance().setupFiles() }
            } else {
                null
            }
            val request = { setupRequestInternal(setupCallback, "setup", 0, null, true) }
            if (prepareFiles != null) {
                resourceExecutor.execute { prepareFiles() }
            }
            requestExecutor.execute { request() }
        }
        // Marks init complete and releases queued waiters; this happens when setup returns, which
        // can be before the setup-config response arrives.
        initializationWaiters.release { isInit = true }
    }

    /**
     * Public retry entry; it never reuses a finished result, so each call that is not joined sends
     * a fresh request.
     */
    fun setupRequest(
        callback: SetupCallback? = null,
        source: String = "setup",
        retryCount: Int = 0,
        accelerationSessionId: String? = null,
    ) {
        setupRequestInternal(callback, source, retryCount, accelerationSessionId)
    }

    /**
     * Replaces the ping executor and bumps pingGeneration under the shared lock, then schedules a
     * PingTask holding that generation together with fresh counters.
     */
    fun startAccPing() {
        if (!TextUtils.isEmpty(region) && isGameAccelerating()) {
            BoosterExecutors.pingExecutor?.shutdownNow()
            BoosterExecutors.pingExecutor = Executors.newScheduledThreadPool(1)
            val pingGeneration: Long
            synchronized(BoosterGlobals.lock) {
                BoosterGlobals.pingGeneration += 1L
                BoosterGlobals.pingStartElapsed = SystemClock.elapsedRealtime()
                BoosterGlobals.pingTicks = 0
                BoosterGlobals.pingState = null
                pingGeneration = BoosterGlobals.pingGeneration
            }
            val tick = Ref.IntRef()
            val failures = Ref.IntRef()
            val lastResult = Ref.ObjectRef<Any?>()
            val taskRef = Ref.ObjectRef<PingTask>()
            val task = PingTask(taskRef, tick, pingGeneration, failures, lastResult)
            taskRef.element = task
            BoosterExecutors.pingExecutor?.schedule(task, 0L, TimeUnit.SECONDS)
            return
        }
        val msg = "region is empty or game is not accelerating, can't start ping"
        BoosterGlobals.logCallback?.invoke(5, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.w(TAG, msg) else Log.w(TAG, msg)
        // Without a region or active acceleration the listener gets a failure with the current
        // region and state.
        pingListener?.onResultCallback(
            false,
            "region is empty or game is not accelerating, region:$region, isAcc:${isGameAccelerating()}",
            0,
            null,
        )
    }

    /**
     * An empty or null boosterId becomes a random UUID; all work waits for VpnClient readiness,
     * and on a readiness error no session is created, a failure metric is sent and listeners get
     * 10040.
     */
    fun startGameAccelerate(
        gameId: Int,
        gamePkgName: String,
        regionId: String,
        extPackages: List<String>? = null,
        boosterId: String? = "",
    ) {
        val sessionId = boosterId?.takeIf { it.length > 0 } ?: UUID.randomUUID().toString()
        val receivedElapsed = SystemClock.elapsedRealtime()
        VpnClient.awaitReady { error: String? ->
            if (error == null) {
                startAfterDiscovery(gameId, gamePkgName, regionId, extPackages, sessionId)
            } else {
                try {
                    ReportDispatcher.reportDefaultMonitor2(
                        "huhubooster.startacc_fail",
                        com.bumptech.glide.g.h(
                            SystemClock.elapsedRealtime() - receivedElapsed,
                            sessionId,
                            gameId,
                            gamePkgName,
                            regionId,
                            error,
                        )
                    )
                } finally {
                    for (listener in boosterListeners) {
                        listener.onAccFailure(sessionId, 10040, error)
                    }
                }
            }
        }
    }

    /**
     * Builds the service intent for the session and starts it: local mode starts BoosterService
     * directly, and the fallback path prepares native code and the config, then starts
     * MainProcessBoosterService.
     */
    fun startVpnServiceInner(gamePkgName: String, sessionId: String? = currentAccSessionId()) {
        val intent = Intent(context.applicationContext, BoosterService::class.java)
        intent.putExtra("game", gamePkgName)
        if (sessionId != null) {
            intent.putExtra("acc_session_id", sessionId)
        }
        if (!VpnClient.isRemote && sessionId != null) {
            intent.putExtra("local_generation", sessionGeneration(sessionId) ?: 0L)
        }
        val session = accSessionManager.find(sessionId)
        intent.putExtra("backend", session?.backendId)
        val info = gameMap[gamePkgName]
        // The session runs in global mode when the game is marked global or the global mode
        // setting is 1.
        intent.putExtra("global", (info?.global ?: false) || BoosterSettings.globalMode == 1)
        // Extra packages passed to startGameAccelerate take precedence over the game's ext_pkg
        // list.
        if (pendingExtPkgs.isNotEmpty()) {
            intent.putStringArrayListExtra("ext_pkg", ArrayList(pendingExtPkgs))
        } else {
            val extPkg = gameMap[gamePkgName]?.ext_pkg
            if (extPkg != null) {
                intent.putStringArrayListExtra("ext_pkg", ArrayList(extPkg))
            }
        }
        if (!VpnClient.isRemote && !VpnClient.useFallbackService()) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    context.applicationContext.startForegroundService(intent)
                } else {
                    context.applicationContext.startService(intent)
                }
            } catch (e: RuntimeException) {
                stopLocalBackend(sessionId)
                notifyAccFail(10040, "Start VPN service: $e", sessionId)
            }
            return
        }
        if (sessionId == null) {
            return
        }
        // The config and generation are captured now, and each later step checks that the session
        // still has that generation and is pending, so a replacement session cannot be started
        // with old data.
        val xrayConfig = config
        val generation = sessionGeneration(sessionId)
        BoosterExecutors.resourceExecutor.execute {
            if (generation == sessionGeneration(sessionId) && isPendingSession(sessionId)) {
                try {
                    VpnClient.startFallback(intent, sessionId, xrayConfig) {
                        SetupLoader.getInstance().ensureFallbackNativeReady()
                        if (generation == sessionGeneration(sessionId) && isPendingSession(sessionId)) {
                            val dir = BoosterSettings.cacheDir
                            val configFile = requireNotNull(if (dir != null) File(dir, "config.json") else null)
                            BoosterGlobals.writeFileIfChanged(configFile, xrayConfig)
                            // setClass changes intent itself, so the same object is retargeted at
                            // MainProcessBoosterService and carries the generation extra.
                            val serviceIntent = intent.setClass(context, MainProcessBoosterService::class.java)
                            serviceIntent.putExtra("local_generation", requireNotNull(generation))
                            if (Build.VERSION.SDK_INT >= 26) {
                                context.startForegroundService(intent)
                            } else {
                                context.startService(intent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (generation == sessionGeneration(sessionId)) {
                        stopVpnSession(sessionId)
                        notifyAccFail(10040, "Start VPN: $e", sessionId)
                    }
                } catch (e: LinkageError) {
                    if (generation == sessionGeneration(sessionId)) {
                        stopVpnSession(sessionId)
                        notifyAccFail(10020, "Load VPN native libraries: $e", sessionId)
                    }
                }
            }
        }
    }

    /**
     * Shuts the executor down and bumps the generation, resetting the shared ping state so a later
     * start begins fresh.
     */
    fun stopAccPing() {
        BoosterExecutors.pingExecutor?.shutdownNow()
        BoosterExecutors.pingExecutor = null
        synchronized(BoosterGlobals.lock) {
            BoosterGlobals.pingGeneration += 1L
            BoosterGlobals.pingStartElapsed = 0L
            BoosterGlobals.pingTicks = 0
            BoosterGlobals.pingState = null
        }
    }

    fun stopGameAccelerate() {
        stopGameAccelerate(AccelerationStopReason.APP_STOP_REQUESTED)
    }

    /**
     * Waits for VpnClient readiness; on a readiness error only a warning is logged and nothing is
     * stopped.
     */
    fun stopGameAccelerate(reason: AccelerationStopReason) {
        VpnClient.awaitReady { error: String? ->
            if (error == null) {
                stopAfterDiscovery(reason)
            } else {
                val msg = "Cannot stop VPN: $error"
                BoosterGlobals.logCallback?.invoke(5, TAG, msg)
                val logger = BoosterGlobals.logger
                if (logger != null) logger.w(TAG, msg) else Log.w(TAG, msg)
            }
        }
    }

    /**
     * Sends at most one backend stop per session because of the compareAndSet; a missing id,
     * unknown session or blank backend id sends nothing, and an unacknowledged stop is only
     * logged.
     */
    internal fun stopLocalBackend(id: String?) {
        if (id == null) return
        val session = accSessionManager.find(id) ?: return
        val backendId = session.backendId?.takeUnless { it.isBlank() } ?: return
        if (session.backendStopRequested.compareAndSet(false, true)) {
            RequestManager.stopBackend(backendId) { stopped: Boolean, _: String?, _: Int ->
                if (!stopped) {
                    BoosterGlobals.logCallback?.invoke(5, TAG, "Backend stop not acknowledged")
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.w(TAG, "Backend stop not acknowledged")
                    } else {
                        Log.w(TAG, "Backend stop not acknowledged")
                    }
                }
            }
        }
    }

    /**
     * Without an argument every listener is removed.
     */
    fun unregisterAccStatusListener(listener: IAccStatusListener? = null) {
        if (listener != null) {
            boosterListeners.remove(listener)
            return
        }
        boosterListeners.clear()
    }

    fun unregisterPingResultListener() {
        pingListener = null
    }

    /**
     * Dual networking is on only when both the backend setting and the host switch are on; in
     * remote mode the worker's current session is then sent command 4.
     */
    internal fun updateDualNetworkState() {
        val backendEnabled = SetupLoader.getInstance().getDualNetworkBackendConfig()
        val finalState = backendEnabled && dualNetworkBusinessEnabled
        val msg = "updateDualNetworkState: backend=$backendEnabled, business=$dualNetworkBusinessEnabled, final=$finalState"
        BoosterGlobals.logCallback?.invoke(4, TAG, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
        NetworkManager.setDualNetworkEnabled(finalState)
        if (VpnClient.isRemote) {
            val remote = VpnClient.currentSession
            if (remote != null) {
                VpnClient.sendCommand(remote, 4)
            }
        }
    }

    /**
     * A uid of 0 clears the stored value instead of saving 0.
     */
    fun updateHyUid(uid: Long) {
        if (uid == 0L) {
            SessionStore.hyUid = 0L
            SessionStore.prefs().edit().remove("hy_uid").apply()
            return
        }
        SessionStore.hyUid = uid
        SessionStore.prefs().edit().putLong("hy_uid", uid).apply()
    }

    /**
     * pendingUser always takes the new value, but only a non-empty id is saved to SessionStore and
     * preferences.
     */
    fun updateUserId(userId: String) {
        pendingUser = userId
        if (!TextUtils.isEmpty(userId)) {
            SessionStore.userId = userId
            SessionStore.prefs().edit().putString("userId", userId).apply()
        }
    }

    /**
     * Returns false and keeps the current domains when either value fails normalisation; returns
     * true with no change when they match; otherwise swaps them under domainLock and resets
     * resolved hosts, the active host, both backup IP sets and the host switch time before
     * rebuilding the client.
     */
    @JvmStatic
    @JvmOverloads
    fun setApiDomains(mainDomain: String? = null, backupDomain: String? = null): Boolean {
        val newDomains = try {
            ApiDomains(BoosterGlobals.normalizeApiDomain(mainDomain), BoosterGlobals.normalizeApiDomain(backupDomain))
        } catch (_: IllegalArgumentException) {
            BoosterGlobals.logCallback?.invoke(5, TAG, "Invalid API domains; keeping the current configuration")
            val logger = BoosterGlobals.logger
            if (logger != null) {
                logger.w(TAG, "Invalid API domains; keeping the current configuration")
            } else {
                Log.w(TAG, "Invalid API domains; keeping the current configuration")
            }
            return false
        } catch (_: URISyntaxException) {
            BoosterGlobals.logCallback?.invoke(5, TAG, "Invalid API domains; keeping the current configuration")
            val logger = BoosterGlobals.logger
            if (logger != null) {
                logger.w(TAG, "Invalid API domains; keeping the current configuration")
            } else {
                Log.w(TAG, "Invalid API domains; keeping the current configuration")
            }
            return false
        }

        ApiNetwork.domainLock.withLock {
            // This return leaves setApiDomains itself, because withLock is inline, so the monitor
            // is not re-created when nothing changed.
            if (BoosterSettings.apiDomains == newDomains) {
                return true
            }
            BoosterSettings.apiDomains = newDomains
            ApiNetwork.resolvedHosts.clear()
            ApiNetwork.activeHost = null
            BoosterSettings.backupIps.clear()
            BoosterSettings.backupUrlIps.clear()
            ApiNetwork.hostSwitchedAt = 0L
            ApiNetwork.rebuildClient()
        }
        // After setup the monitor is re-created on requestExecutor so that it reads the
        // configuration again.
        if (isInit) BoosterExecutors.requestExecutor.execute { initMonitor() }
        return true
    }
}
