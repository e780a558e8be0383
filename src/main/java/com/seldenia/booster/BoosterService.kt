package com.seldenia.booster

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.f
import com.google.android.gms.internal.measurement.f4_2
import com.seldenia.booster.api.MonitoringConfig
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.dynamic.SoDynamicLoader
import com.seldenia.booster.tuns.SocksTun
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.NotificationFactory
import app.dispatch3.DispatchTask
import app.booster.BoosterConfig
import app.booster.DomainProbeTask
import app.booster.metrics.NativeMonitor
import app.probe.ProbeState
import app.booster.metrics.SessionTracker
import app.booster5.BoosterSettings
import vpn.HostState
import vpn.HostSuccessTask
import app.booster5.VpnBinder
import app.vpn2.CallbackTask
import app.vpn2.ServiceSession
import app.vpn2.VpnController
import booster.request.ReportDispatcher
import booster.request.XrayLifecycleManager
import booster.request.XrayStartTask
import java.io.File
import java.net.NetworkInterface
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

//VPN foreground service: starts Xray, establishes the TUN device and the Socks tunnel
open class BoosterService : VpnService() {

    /**
     * Returned by onBind for the control action when no worker messenger exists, and for any other
     * non-system action when running in legacy mode.
     */
    private val binder = VpnBinder(this)

    //Keep-alive helper registered while the tunnel runs
    private val keepAliveHelper = f4_2(8)
    /**
     * Published into the companion's sharedXrayLifecycle in onCreate, and cleared in onDestroy
     * only if the shared field still points at this same object.
     */
    private val xrayLifecycle = XrayLifecycleManager

    //fileDescriptor of VPN
    private var tunDescriptor: ParcelFileDescriptor? = null

    //TUN device running status
    @Volatile
    private var tunRunning = false

    /** Whether the tunnel came up (DispatchTask keeps a started session only then). */
    internal val vpnStarted: Boolean get() = tunRunning

    /** Whether the tunnel runs (the name HuHuSolteZo.isGameAccelerating reads). */
    internal val isAccelerating: Boolean get() = tunRunning

    /** Whether the tunnel runs (DomainProbeTask's name). */
    internal val vpnRunning: Boolean get() = tunRunning

    /** Runs the domain probe (DomainProbeTask) while the tunnel is up; null when no probe runs. */
    @Volatile
    var heartbeatExecutor: ScheduledExecutorService? = null

    /** Session currently owns the TUN descriptor and routing state. */
    @Volatile
    internal var activeSession: HostState? = null

    /** Session currently being handled by [onStartCommand]. */
    @Volatile
    internal var pendingSession: HostState? = null

    //Session id of the current VPN start
    @Volatile
    private var sessionId: String? = null

    /**
     * The session holder HuHuSolteZo stops through ([activeSession]/[pendingSession], [stop]): this
     * service, except the main-process fallback service, whose session HuHuSolteZo cancels and
     * stops on its resource executor instead (see [fallbackSession]).
     */
    internal val controller: BoosterService? get() = if (this is MainProcessBoosterService) null else this

    /** The fallback service's session being started or run. */
    internal val fallbackSession: HostState? get() = if (this is MainProcessBoosterService) pendingSession else null

    /**
     * Delegates to stopSession, which returns at once for a session already marked stopped, so
     * repeated calls are harmless.
     */
    internal fun stop(session: HostState) = stopSession(session)

    // Worker controller, only set when running in a separate process
    var vpnWorker: VpnController? = null
    /**
     * Legacy path only: onStartCommand stores the latest startId here, while the worker path
     * stores it on the VpnController instead.
     */
    internal var lastStartId: Int = 0
    /**
     * Set as the first step of onDestroy. isSessionActive and interruptSession both read it, so a
     * start already in flight fails its next checkpoint and no interrupt is reported after
     * destruction.
     */
    @Volatile
    private var destroyed = false

    /**
     * Used by stopSession to post its HostSuccessTask onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builder.addAllowedApplication and addDisallowedApplication throw NameNotFoundException for a
     * package that is not installed, and that exception propagates out of here. A Builder may not
     * mix allowed and disallowed lists, so each branch below uses only one kind. In global mode
     * every app except this one is routed; in per-app mode only the target and extra packages are.
     * For example, target "a.b" with extPkg ["a.b", "c.d"] allows exactly two apps, because the
     * set removes the duplicate.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun createBuilder(
        targetPkg: String?, extPkg: List<String>, global: Boolean,
    ): Builder {
        val builder = Builder()
        // Builder.setMetered exists only from API 29, hence the version guard; older devices keep
        // the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Mark the VPN network as unmetered.
            builder.setMetered(false)
        }

        // The session label is the name the system shows for this VPN.
        builder.setMtu(BoosterSettings.tunMtu)
        builder.setSession("game-booster")

        builder.addAddress(BoosterSettings.tunIpv4Address, BoosterSettings.tunIpv4Prefix)
        builder.addDnsServer(BoosterSettings.dnsV4Primary)
        builder.addDnsServer(BoosterSettings.dnsV4Secondary)
        // IPv6 address, DNS servers and the ::/0 default route are added only when IPv6 is
        // enabled, so otherwise IPv6 traffic of the routed apps does not enter the tunnel.
        if (BoosterSettings.enableIpv6) {
            builder.addAddress(BoosterSettings.tunIpv6Address, BoosterSettings.tunIpv6Prefix)
            builder.addDnsServer(BoosterSettings.dnsV6Primary)
            builder.addDnsServer(BoosterSettings.dnsV6Secondary)
            builder.addRoute("::", 0)
        }
        // The IPv4 default route is always added, so all IPv4 traffic of whichever apps the
        // branches below select goes through the TUN.
        builder.addRoute("0.0.0.0", 0)

        when (BoosterSettings.mode) {
            2 -> {
                val fmt = "mode 2, fake acc!"
                BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, fmt)
                BoosterGlobals.logger?.i(TAG, fmt) ?: Log.i(TAG, fmt)

                //Set dummy app for TUN to route network traffic in mode two
                builder.addAllowedApplication("xxx")
            }

            else -> {
                // TextUtils.isEmpty is true for both null and "", so a missing target package
                // behaves the same as global mode.
                if (TextUtils.isEmpty(targetPkg) || global) {
                    //Bypass self
                    val fmt = "mode ${BoosterSettings.mode}, global acc!"
                    BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, fmt)
                    BoosterGlobals.logger?.i(TAG, fmt) ?: Log.i(TAG, fmt)
                    builder.addDisallowedApplication(applicationContext.packageName)
                } else {
                    // The !! cannot fail here, because the isEmpty check above already excluded
                    // null.
                    val packageNames = mutableSetOf(targetPkg!!)
                    for (pk in extPkg) {
                        packageNames.add(pk)
                    }

                    for (packageName in packageNames) {
                        val fmt = "mode ${BoosterSettings.mode}, acc package: $packageName"
                        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, fmt)
                        BoosterGlobals.logger?.i(TAG, fmt) ?: Log.i(TAG, fmt)

                        //Only these App will use VPN
                        builder.addAllowedApplication(packageName)
                    }
                }
            }
        }

        return builder
    }

    /**
     * Runs synchronously on the calling thread and can block for up to 10 s on Xray plus about 2 s
     * of retry sleeps. It reads the "game", "global" and "ext_pkg" extras. A stale session makes
     * it return silently. Failures are reported with these codes: 10020 for native code not loaded
     * (legacy only), 10040 and 10041 for an Xray failure or timeout, 10050 for the TUN, 10060 and
     * 10061 for Socks, and 10070 for revoked permission.
     */
    fun startVpn(intent: Intent, tag: String) {
        val path = intent.getStringExtra("game")
        val global = intent.getBooleanExtra("global", false)
        val extPkg = intent.getStringArrayListExtra("ext_pkg") ?: emptyList<String>()
        // Nothing happens at all if the session is already stale on entry, and sessionId is
        // recorded only after this check passes.
        if (isSessionActive(tag, "queue_start")) {
            sessionId = tag

            // The loaded-library check is skipped in the worker process, so only the legacy path
            // can fail with 10020.
            if (vpnWorker == null && !SetupLoader.instance.hasLoaded()) {
                reportFailure(
                    10020, "Have not loaded so", tag
                )
                return
            }

            reportStep(1111, "startVPN createNotification success", tag)

            val socksTunIPv4 = BoosterSettings.proxyHost
            // Becomes an empty string when no cache directory is set, and configPath falls back
            // the same way.
            val datDir = BoosterSettings.cacheDir?.absolutePath ?: ""

            // The worker takes the config path from its session intent, the app process uses config.json.
            val worker = vpnWorker
            val configPath = if (worker != null) {
                worker.activeSession?.intent?.getStringExtra("config") ?: ""
            } else {
                BoosterSettings.cacheDir?.run {
                    File(this, "config.json")
                }?.absolutePath ?: ""
            }
            reportStep(1120, "prepare to start Xray, datDir=$datDir, configPath=$configPath", tag)

            // True only for a non-blank target that is not this app, with global off and mode
            // other than 2, and with this app not among the extra packages. For example, path
            // "com.game", global false, mode 1 and an empty extPkg gives true, while the same call
            // in mode 2 gives false.
            val perAppMode = !global && path != null && !path.isBlank()
                    && BoosterSettings.mode != 2
                    && path != applicationContext.packageName
                    && !extPkg.contains(applicationContext.packageName)

            // Start native traffic monitoring.
            vpnWorker?.let { w ->
                val session = w.activeSession
                // On the worker path the monitor's result is sent as state 12 with 1 or 0. On
                // success a CallbackTask is scheduled every second after a one-second delay, and
                // its future is kept in w.pendingFuture.
                if (session != null) {
                    val started = NativeMonitor.start(tag, perAppMode,
                        HuHuSolteZo.monitoringConfig)
                    session.nativeMonitoring = started
                    w.notifyState(12, if (started) 1 else 0)
                    if (started) {
                        w.pendingFuture = BoosterExecutors.namedScheduledPool.scheduleWithFixedDelay(
                            CallbackTask(0, w, session),
                            1, 1, TimeUnit.SECONDS,
                        )
                    }
                }
            } ?: run {
                // Legacy path without a worker.
                var monitoringStarted = false
                // The config is captured inside the lock but used after it is released. The later
                // !! cannot fail, because it is assigned together with monitoringStarted = true.
                var legacyMonitoringConfig: MonitoringConfig? = null
                synchronized(SessionTracker.lock) {
                    val active = SessionTracker.activeSession
                    if (active != null && active.sessionId == tag) {
                        monitoringStarted = true
                        legacyMonitoringConfig = SessionTracker.monitoringConfig
                    }
                }
                if (monitoringStarted) {
                    val started = NativeMonitor.start(tag, perAppMode, legacyMonitoringConfig!!)
                    // Records the start result for this session id, whether it is true or false.
                    SessionTracker.setBackgrounded(tag, started)
                }
            }

            //Start Xray, waiting at most 10s for it
            val ret: Result<Unit> = if (XrayLifecycleManager.xrayRunning) {
                // A running Xray is treated as a successful start, and no new XrayStartTask is
                // submitted.
                val msg = "Xray is already running"
                BoosterGlobals.logCallback?.invoke(Log.WARN, "XrayLifecycleManager", msg)
                BoosterGlobals.logger?.w("XrayLifecycleManager", msg) ?: Log.w("XrayLifecycleManager", msg)
                Result.success(Unit)
            } else {
                // Each start attempt gets a new generation. On timeout that generation is recorded
                // in XrayLifecycleManager.sessions, and the future is cancelled with interruption, since the
                // task may still finish later.
                val generation = XrayLifecycleManager.counter.incrementAndGet()
                // Declared outside the try so that the timeout handler can still cancel it.
                var future: Future<Result<Unit>>? = null
                try {
                    future = BoosterExecutors.xrayExecutor.submit(
                        XrayStartTask(xrayLifecycle, datDir, configPath, generation)
                    )
                    // Waits at most 10000 ms. The Result returned by XrayStartTask becomes ret
                    // directly, so a task that returns Result.failure without throwing reaches the
                    // failure branch below unchanged.
                    future.get(10000L, TimeUnit.MILLISECONDS)
                } catch (e: TimeoutException) {
                    XrayLifecycleManager.sessions[generation] = true
                    val msg = "Xray start timeout after 10000ms, datDir=$datDir, configPath=$configPath"
                    BoosterGlobals.logCallback?.invoke(Log.ERROR, "XrayLifecycleManager", msg)
                    BoosterGlobals.logger?.e("XrayLifecycleManager", msg) ?: Log.e("XrayLifecycleManager", msg)
                    future?.cancel(true)
                    // The timeout becomes a TimeoutException failure, which the failure branch
                    // later maps to code 10041 instead of 10040.
                    Result.failure(TimeoutException("Xray start timeout after 10000ms"))
                } catch (e: Exception) {
                    // Walk down to the root cause, stopping on cycles.
                    var cause: Throwable = e
                    // Future.get wraps task errors in an ExecutionException, so the loop digs down
                    // to the innermost cause. For example, ExecutionException →
                    // UnsatisfiedLinkError reports the link error. The set stops the walk when a
                    // cause chain loops back on itself.
                    val seen = HashSet<Throwable>()
                    while (cause.cause != null && seen.add(cause)) {
                        cause = cause.cause!!
                    }
                    // The ABI and native library directory are added to the message because they
                    // are the details needed when a native load fails.
                    val runtimeAbi = SetupLoader.instance.mRuntimeAbi
                    val msg = "Xray start exception: ${cause.javaClass.name}: ${cause.message}; runtimeAbi=" +
                            "${runtimeAbi?.abiName ?: "unknown"}, nativeLibDir=${SoDynamicLoader.saveDir?.absolutePath}"
                    BoosterGlobals.logCallback?.invoke(Log.ERROR, "XrayLifecycleManager", msg)
                    BoosterGlobals.logger?.e("XrayLifecycleManager", msg) ?: Log.e("XrayLifecycleManager", msg)
                    Result.failure(cause)
                }
            }
            // Checkpoint after Xray: if the session went stale while waiting, neither success nor
            // failure is reported here.
            if (isSessionActive(tag, "xray_started")) {
                if (ret.isSuccess) {
                    reportStep(1121, "start Xray server", tag)
                    reportProgress(30, tag)

                    val fmt = "Xray start success!"
                    BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, fmt)
                    BoosterGlobals.logger?.i(TAG, fmt) ?: Log.i(TAG, fmt)

                    //init VPN tunnel
                    var builder = createBuilder(path, extPkg, global)

                    //Start VPN service device TunService
                    reportStep(1131, "establish TUN device", tag)

                    // Up to three attempts in total. The loop runs only while no descriptor is
                    // held, so a descriptor left from an earlier run skips it completely.
                    val tunEstablishMaxRetry = 3
                    var tunTryCount = 0
                    var tunLastError: Exception? = null
                    var prepareResult: Intent? = null

                    while (tunDescriptor == null && tunTryCount < tunEstablishMaxRetry) {
                        // Checks the session before every attempt, including the first one.
                        if (!isSessionActive(tag, "tun_establish_$tunTryCount")) return
                        // Retries only: wait one second, check the session again, then call
                        // VpnService.prepare. A non-null result means user consent is missing, and
                        // that fails the start with 10070 instead of retrying.
                        if (tunTryCount > 0) {
                            val fmt = "tun#establish retry attempt: $tunTryCount"
                            BoosterGlobals.logWarn(TAG, fmt)
                            Thread.sleep(1000)

                            //Check whether the VPN permission is still granted
                            if (!isSessionActive(tag, "tun_retry_$tunTryCount")) return
                            prepareResult = prepare(applicationContext)
                            if (prepareResult != null) {
                                BoosterGlobals.logWarn(TAG, "VPN permission revoked, need re-authorization")
                                reportFailure(10070, "VPN permission was revoked", tag)
                                return
                            }

                            // A fresh Builder is made for each retry rather than reusing the one
                            // from the failed attempt.
                            builder = createBuilder(path, extPkg, global)
                        }

                        try {
                            if (tunTryCount > 0) HuHuSolteZo.beginAccStep(1131, tag)
                            // establish returns null without throwing when the app is not
                            // prepared. In that case tunLastError stays null and the loop simply
                            // tries again.
                            tunDescriptor = builder.establish()
                            tunLastError = null
                        } catch (e: Exception) {
                            tunLastError = e
                            val fmt = "tun#establish Exception (attempt ${tunTryCount + 1}/$tunEstablishMaxRetry): ${e}"
                            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, fmt)
                            BoosterGlobals.logger?.e(TAG, fmt) ?: Log.e(TAG, fmt)
                        }

                        // The count grows on success as well as on failure, so a first-attempt
                        // success reports step 1132 with count 1.
                        tunTryCount++
                        reportStep(1132, "establish TUN device try count: $tunTryCount", tag)
                    }
                    // A session that went stale during establish returns here. Any descriptor it
                    // obtained stays in tunDescriptor until stopTunnel closes it.
                    if (!isSessionActive(tag, "tun_established")) return
                    // Establish failed every attempt. The failure message lists the device's
                    // network interfaces to help explain why.
                    if (tunDescriptor == null) {
                        //TUN device creation failed
                        tunRunning = false
                        val netInterfaces = try {
                            // getNetworkInterfaces can return null, which the loop guard handles.
                            // An example result is "wlan0(up),tun0(up)[vpn?]", where the tag marks
                            // names that look like a VPN device.
                            val interfaces = NetworkInterface.getNetworkInterfaces()
                            val sb = StringBuilder()
                            while (interfaces != null && interfaces.hasMoreElements()) {
                                val iface = interfaces.nextElement()
                                val upDown = if (iface.isUp) "up" else "down"
                                sb.append("${iface.name}($upDown)")
                                val isVpnLike = iface.name.startsWith("tun")
                                        || iface.name.startsWith("ppp")
                                        || iface.name.startsWith("tap")
                                        || iface.name.contains("vpn", ignoreCase = true)
                                if (isVpnLike) sb.append("[vpn?]")
                                sb.append(",")
                            }
                            // The trailing comma is removed, and "none" is used when no interfaces
                            // were listed.
                            if (sb.isEmpty()) "none" else sb.toString().removeSuffix(",")
                        } catch (e: Exception) {
                            "error:$e"
                        }
                        // The last exception's message is included only when the final attempt
                        // actually threw. A null result from establish gives the shorter message.
                        val failureReason = if (tunLastError != null) {
                            "vpn tun establish failed after $tunTryCount retries (last error: ${tunLastError.message}), interfaces: $netInterfaces"
                        } else {
                            "vpn tun establish failed after $tunTryCount retries, interfaces: $netInterfaces"
                        }
                        reportFailure(10050, failureReason, tag)
                        return
                    }

                    reportProgress(40, tag)

                    // Notify native monitor: VPN ready (for traffic monitoring).
                    NativeMonitor.markReady(tag)

                    // Start the Socks tunnel over a duplicate of the TUN descriptor
                    reportStep(1141, "start Socks tunnel", tag)

                    // The !! cannot fail, because the null case already returned with 10050.
                    val tun = tunDescriptor!!
                    // The Socks side receives its own duplicate of the descriptor, so the
                    // service's tunDescriptor stays open on its own and is later closed in
                    // stopTunnel.
                    val socksResult: Result<Unit> = try {
                        XrayLifecycleManager.socksExecutor.start(
                            ParcelFileDescriptor.dup(tun.fileDescriptor)
                        )
                    } catch (e: Exception) {
                        // An exception thrown by start is folded into the same Result form as a
                        // failure that start returns.
                        Result.failure(e)
                    }

                    val ex = socksResult.exceptionOrNull()
                    if (ex == null) {
                        val msg = "Socks connect success"
                        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
                        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
                        reportStep(1142, "start Socks tunnel success", tag)
                    } else {
                        // A timeout is reported as 10061; every other Socks error is reported as
                        // 10060.
                        val connErrorCode = if (ex is TimeoutException) {
                            10061
                        } else {
                            10060
                        }
                        reportFailure(
                            connErrorCode,
                            "socks start failed: ${ex.message}",
                            tag
                        )
                        val errMsg = "Socks connect failed: ${ex.message}"
                        BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errMsg)
                        BoosterGlobals.logger?.e(TAG, errMsg) ?: Log.e(TAG, errMsg)
                        return
                    }

                    // VPN connected
                    if (!isSessionActive(tag, "finish")) return
                    // The worker path sets tunRunning unconditionally, sends state 7 after
                    // progress 50, and then starts the probe.
                    vpnWorker?.let { w ->
                        // Worker path: update state, keep alive, report to the host via the worker
                        tunRunning = true
                        keepAliveHelper.i(this)
                        reportProgress(50, tag)
                        w.notifyState(7)
                        startDomainProbe()
                        return
                    } ?: run {
                        // Legacy path: direct state management in APP process
                        HuHuSolteZo.xrayConfigProgress = 50

                        HuHuSolteZo.notifyProgress(tag)
                        keepAliveHelper.i(this)
                        // On the legacy path tunRunning is set only inside the lambda handed to
                        // completeAccSuccess. A false result marks the active session interrupted,
                        // and the probe starts only if tunRunning actually became true.
                        if (!HuHuSolteZo.completeAccSuccess(tag) { tunRunning = true; true }) {
                            activeSession?.interrupted = true
                        }
                        if (tunRunning) startDomainProbe()
                        return
                    }
                } else {
                    // Xray failure: 10041 for a timeout and 10040 for any other cause. "Unknown
                    // error" is used when the exception or its message is absent.
                    val ex = ret.exceptionOrNull()
                    val startErrorCode = if (ex is TimeoutException) {
                        10041
                    } else {
                        10040
                    }
                    val errorMessage = ex?.message ?: "Unknown error"
                    val fmt = "Xray start failed: $errorMessage"
                    BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, fmt)
                    BoosterGlobals.logger?.e(TAG, fmt) ?: Log.e(TAG, fmt)

                    tunRunning = false
                    reportFailure(
                        startErrorCode,
                        "Xray start failed: $errorMessage",
                        tag
                    )
                }
            }
        }
    }

    /**
     * The worker path hands the failure to VpnController.failSession. The legacy path notifies
     * only if the failing id is the active session and that session is still valid and not
     * interrupted, so a stale start reports nothing.
     */
    internal fun reportFailure(code: Int, msg: String, session: String) {
        vpnWorker?.let { w ->
            w.failSession(code, msg)
            return
        }
        val current = activeSession
        if (current != null && current.sessionId == session && current.valid && !current.interrupted) {
            HuHuSolteZo.notifyAccFail(code, msg, session)
        }
    }

    /**
     * The worker receives steps as state 5 with step code and message; the legacy path forwards
     * them to HuHuSolteZo.
     */
    internal fun reportStep(step: Int, msg: String, session: String) {
        vpnWorker?.let { w ->
            w.notifyState(5, step, msg)
            return
        }
        HuHuSolteZo.notifyAccStep(step, msg, session)
    }

    /**
     * The worker receives progress as state 6. The legacy path stores it in xrayConfigProgress
     * before notifying.
     */
    internal fun reportProgress(progress: Int, session: String) {
        vpnWorker?.let { w ->
            w.notifyState(6, progress); return
        }
        HuHuSolteZo.xrayConfigProgress = progress
        HuHuSolteZo.notifyProgress(session)
    }

    /**
     * Worker mode asks the VpnController. Legacy mode requires that activeSession and
     * pendingSession are the same object, valid, not interrupted, and that the service is not
     * destroyed and HuHuSolteZo still sees the id as pending. A false result is logged with the
     * phase name so the log shows where a start was abandoned.
     */
    internal fun isSessionActive(session: String, point: String): Boolean {
        val active = vpnWorker?.let { w ->
            w.isActiveSession(session)
        } ?: run {
            val current = activeSession
            current != null && current === pendingSession && current.valid &&
                    !current.interrupted && !destroyed && HuHuSolteZo.isPendingSession(session)
        }
        if (!active) {
            val msg = "cancel stale VPN start: session=$session, phase=$point"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
        }
        return active
    }

    /** Marks the pending session interrupted, reports it and schedules its cleanup. */
    internal fun interruptSession(session: HostState, code: String, reason: String) {
        // Locks on the session, so only one caller can flip interrupted. A session that is no
        // longer pending, is already interrupted, or belongs to a destroyed service is left alone.
        synchronized(session) {
            if (session !== pendingSession || session.interrupted || destroyed) return
            session.interrupted = true
        }
        try {
            // Listeners hear about the interrupt only if this session owns a running tunnel; a
            // session still starting up skips that.
            if (session === activeSession && tunRunning && session.valid) {
                f.y(session.generation, session.sessionId, code)
                for (listener in HuHuSolteZo.boosterListeners) {
                    listener.onAccInterrupt(
                        session.sessionId, 10070, reason,
                    )
                }
            }
            // A session that is still valid and pending is marked with an error in SessionTracker
            // and fails with 10070.
            if (session.valid && HuHuSolteZo.isPendingSession(session.sessionId)) {
                SessionTracker.markSessionError(session.generation, session.sessionId, code, false)
                HuHuSolteZo.notifyAccFail(
                    10070, "VPN revoked during startup",
                    session.sessionId,
                )
            }
        } finally {
            // Runs in a finally so that the cleanup task is queued even if a listener or
            // notification throws.
            BoosterExecutors.serialExecutor.execute(HostSuccessTask(this, session, 1))
        }
    }

    /**
     * The control action prefers the worker's messenger binder and falls back to VpnBinder. The
     * system VPN action must receive super.onBind so the platform can manage the VPN.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        val action = intent?.action
        return when (action) {
            "huhu.booster.BIND_CONTROL" ->
                vpnWorker?.messenger?.binder ?: binder
            VpnService.SERVICE_INTERFACE ->
                super.onBind(intent) // System VPN binding
            else ->
                if (vpnWorker != null) {
                    // Any other action returns no binder when a worker exists; in legacy mode it
                    // returns VpnBinder.
                    null // Worker managed by MAIN
                } else {
                    binder // Legacy mode: null action uses VpnBinder
                }
        }
    }

    /**
     * The main-process subclass registers itself with HuHuSolteZo. Otherwise the service's
     * declared process name is compared with the application's, and a worker is created only when
     * they differ.
     */
    final override fun onCreate() {
        super.onCreate()
        if (this is MainProcessBoosterService) {
            HuHuSolteZo.attachFallbackService(this)
        } else {
            // Running in a process other than the app's: act as the VPN worker.
            val componentProcess = packageManager.getServiceInfo(
                ComponentName(this, BoosterService::class.java), 0,
            ).processName
            // Running in the app's own process leaves vpnWorker null, so every method here takes
            // its legacy branch.
            if (componentProcess != applicationInfo.processName) {
                vpnWorker = VpnController(this)
            }
        }
        // Set for every instance, including the main-process subclass.
        sharedXrayLifecycle = xrayLifecycle
    }

    final override fun onDestroy() {
        // Set before any cleanup so that concurrent session checks fail right away.
        destroyed = true
        if (this is MainProcessBoosterService) {
            HuHuSolteZo.detachFallbackService(this)
        }
        // The worker's pending session is finished as "service_destroyed". The static instance is
        // cleared only when it is this worker, so a newer controller stays registered.
        vpnWorker?.let { w ->
            w.pendingSession?.let { session ->
                w.finishSession(session, null, "service_destroyed")
            }
            if (VpnController.instance === w) {
                VpnController.instance = null
            }
        }
        // The error is recorded only when the session was not already interrupted, so an earlier
        // interrupt is not reported a second time. Cleanup is queued as HostSuccessTask type 2.
        val session = pendingSession
        if (session != null) {
            if (!session.interrupted) SessionTracker.markSessionError(
                session.generation, session.sessionId, "service_destroyed", false,
            )
            session.interrupted = true
            BoosterExecutors.serialExecutor.execute(HostSuccessTask(this, session, 2))
        }
        super.onDestroy()
        // Runs after super.onDestroy, and only if no newer instance has replaced the shared
        // manager.
        if (sharedXrayLifecycle === xrayLifecycle) sharedXrayLifecycle = null
    }

    /**
     * The worker reports "service_revoke" to its host. The legacy path calls super.onRevoke only
     * when nothing is pending; a pending session is interrupted instead, without calling super.
     */
    final override fun onRevoke() {
        val w = vpnWorker
        if (w != null) {
            w.reportError("service_revoke", null)
            return
        }
        val session = pendingSession ?: run {
            super.onRevoke()
            return
        }
        interruptSession(session, "service_revoke", "VpnService onRevoke")
    }

    /**
     * Both paths call startForeground first, because a service started in the foreground must
     * promote itself. A RuntimeException here, such as the platform refusing a foreground start,
     * ends the command with START_NOT_STICKY, and every path returns START_NOT_STICKY.
     */
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        vpnWorker?.let { w ->

            // === Worker path ===
            try {
                startForeground(
                    111088, NotificationFactory.createServiceNotification(this)
                )
            } catch (e: RuntimeException) {
                // Generation 0 means the intent carried none, so no message 23 is sent back.
                val generation = intent?.getLongExtra("generation", 0L) ?: 0L
                val reason = "Cannot promote worker: ${e.javaClass.simpleName}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, "VpnWorker", reason)
                BoosterGlobals.logger?.w("VpnWorker", reason)
                    ?: Log.w("VpnWorker", reason)
                if (generation != 0L) {
                    val host = intent?.getParcelableExtra<Messenger?>("host")
                    VpnController.sendMessage(host, generation, 23,
                        Bundle().apply { putString("message", "worker_fgs_rejected") },
                    )
                }
                // The service is stopped only when the worker holds no pending session, so a
                // running session survives a rejected repeat start.
                if (w.pendingSession == null) w.service.stopSelfResult(startId)
                return START_NOT_STICKY
            }
            // Recorded only after promotion has succeeded.
            w.lastStartId = startId

            val host = intent?.getParcelableExtra<Messenger>("host")
            val tag = intent?.getStringExtra("acc_session_id")
            val generation = intent?.getLongExtra("generation", 0L) ?: 0L
            val active = w.pendingSession
            // An intent with the same generation as the pending session skips this block and is
            // ignored as a duplicate.
            if (active?.generation != generation) {
                if (host != null && tag != null) {
                    val latest = w.generationHolder
                    // Only a newer generation replaces the current session.
                    if (generation > latest.value) {
                        latest.value = generation
                        w.pendingSession?.let { w.releaseSession(it) }
                        // The host Messenger is removed from the intent before the intent is
                        // stored in the ServiceSession.
                        intent!!.removeExtra("host")
                        val session = ServiceSession(intent, generation, tag)
                        w.pendingSession = session
                        // If binding the host fails, the new session is released immediately.
                        if (!w.bindHost(session, host)) {
                            w.releaseSession(session)
                            return START_NOT_STICKY
                        }
                        try {
                            val bundle = Bundle()
                            bundle.putLong("generation", generation)
                            val message = Message.obtain()
                            // Message 15 carries the generation, and replyTo is set to the
                            // worker's messenger so the host can send messages back. If sending
                            // fails, the session is released.
                            message.what = 15
                            message.data = bundle
                            message.replyTo = w.messenger
                            host.send(message)
                        } catch (e: RemoteException) {
                            w.releaseSession(session)
                        }
                        return START_NOT_STICKY
                    }
                }
                // A rejected or mismatched generation is answered with message 9, provided there
                // is a host and a nonzero generation.
                if (host != null && generation != 0L) {
                    VpnController.sendMessage(host, generation, 9, Bundle())
                }
                // With nothing pending, the worker leaves the foreground and stops itself for this
                // startId.
                if (w.pendingSession == null) {
                    w.service.stopForeground(true)
                    w.service.stopSelfResult(startId); return START_NOT_STICKY
                }
            }
        } ?: run {
            // === Legacy path (APP process) ===
            lastStartId = startId
            // The legacy path reads "local_generation", whereas the worker path reads
            // "generation".
            val sn = intent?.getStringExtra("acc_session_id")
            val generation = intent?.getLongExtra("local_generation", 0L) ?: 0L
            try {
                startForeground(111088, NotificationFactory.createServiceNotification(this))
            } catch (e: RuntimeException) {
                // On promotion failure the service stops only when idle. The backend is stopped
                // and 10040 reported only if this intent is still the expected and pending
                // generation.
                if (pendingSession == null) stopSelfResult(startId)
                if (sn != null) {
                    val expected = HuHuSolteZo.sessionGeneration(sn)
                    if (expected == generation && HuHuSolteZo.isPendingSession(sn)) {
                        HuHuSolteZo.stopLocalBackend(sn)
                        HuHuSolteZo.notifyAccFail(
                            10040, "Cannot promote VPN service: $e", sn,
                        )
                    }
                }
                return START_NOT_STICKY
            }
            // Legacy start runs only when the SDK is initialised, the generation matches the one
            // HuHuSolteZo expects for this id, and the id is still pending. A repeat intent
            // with the same generation is ignored.
            if (sn != null) if (HuHuSolteZo.isInit) {
                // Example: HuHuSolteZo expects generation 3 for id "s1", and the intent carries 3
                // while "s1" is pending, so a new HostState is queued. An intent carrying 2 is not
                // queued.
                val expected = HuHuSolteZo.sessionGeneration(sn)
                if (expected == generation && HuHuSolteZo.isPendingSession(sn)) {
                    val current = pendingSession
                    // A repeat intent for the generation already pending is ignored here, before
                    // any new state is created.
                    if (current?.generation == generation) return START_NOT_STICKY
                    val session = HostState(sn, generation)
                    // The previous session is marked interrupted and passed to DispatchTask
                    // together with the new one, so the serial executor handles both in order.
                    current?.interrupted = true
                    pendingSession = session
                    BoosterExecutors.serialExecutor.execute(
                        DispatchTask(current, this, session, sn, intent, 11)
                    )
                    return START_NOT_STICKY
                }
            }
            // Reached when nothing was queued; the service stops only if no session is pending.
            if (pendingSession == null) {
                stopForeground(true); stopSelfResult(startId)
            }
            // Report the failure when the SDK is not initialized.
            if (sn != null && !HuHuSolteZo.isInit) {
                // 10004 is reported only when the SDK is not initialized and the intent's
                // generation matches the one HuHuSolteZo expects.
                val expected = HuHuSolteZo.sessionGeneration(sn)
                if (expected == generation) {
                    HuHuSolteZo.notifyAccFail(
                        10004,
                        "SDK not initialized when starting VPN service", sn,
                    )
                }
            }
        }
        // The worker path reaches this return for duplicates, or for rejected generations when a
        // session is still pending.
        return START_NOT_STICKY
    }

    /**
     * Marks the session stopped first, which makes the method idempotent. Nested try/finally
     * blocks make every later step run even if an earlier one throws.
     */
    fun stopSession(session: HostState) {
        if (session.stopped) return
        session.stopped = true
        val current = activeSession === session
        // True only when this session owns a tunnel that is up. A session stopped before startup
        // finished therefore skips f.z, the ping and health-report stops, the progress reset and
        // the onAccStopped callbacks, but still gets stopLocalBackend when it is valid.
        val publishFailure = current && tunRunning
        try {
            // Only the session that owns the tunnel clears activeSession and tears the tunnel
            // down.
            if (current) {
                activeSession = null
                try {
                    if (publishFailure) f.z(session.generation, session.sessionId)
                } finally {
                    try {
                        stopTunnel()
                    } finally {
                        if (publishFailure) {
                            HuHuSolteZo.stopAccPing(); ReportDispatcher.stopHealthReport()
                        }
                    }
                }
            }
        } finally {
            // Posted to the main thread for every stopped session, whether or not it owned the
            // tunnel.
            mainHandler.post(HostSuccessTask(this, session, 3))
            if (session.valid) {
                HuHuSolteZo.stopLocalBackend(session.sessionId)
                if (publishFailure) {
                    BoosterSettings.statusMessage = ""
                    HuHuSolteZo.resetProgress(session.sessionId)
                    for (listener in HuHuSolteZo.boosterListeners) {
                        listener.onAccStopped(session.sessionId)
                    }
                }
            }
        }
    }

    /**
     * Once the tunnel is up, probes BoosterConfig.probeUrl through it every probeTimeoutSeconds
     * (the boost config's probe_interval), at most maxRetries times, when the config turns the
     * probe on.
     */
    private fun startDomainProbe() {
        // Shuts down any earlier probe executor first, so at most one probe schedule exists, even
        // when the config turns the probe off.
        heartbeatExecutor?.shutdownNow()
        heartbeatExecutor = null
        if (!BoosterConfig.probeEnabled) return
        // The interval is at least one second; for example, a configured 0 becomes 1. The first
        // run comes one interval after the start.
        val interval = BoosterConfig.probeTimeoutSeconds.coerceAtLeast(1L)
        // Probe state is reset before the new schedule begins.
        ProbeState.reset()
        // A new single-thread executor is created on each start, and stopTunnel or the next call
        // shuts it down.
        val executor = Executors.newSingleThreadScheduledExecutor()
        heartbeatExecutor = executor
        executor.scheduleWithFixedDelay(DomainProbeTask(this, 0), interval, interval, TimeUnit.SECONDS)
    }

    /** Stops the active session's VPN (DomainProbeTask's type 1). */
    fun stopVpn() {
        // Does nothing when no session owns the tunnel.
        activeSession?.let { stopSession(it) }
    }

    // Stops keep-alive, Socks and Xray, then closes the TUN descriptor
    fun stopTunnel() {
        // The probe stops first and tunRunning is cleared before the slower steps, so probe tasks
        // and readers see the tunnel as down.
        heartbeatExecutor?.shutdownNow()
        heartbeatExecutor = null
        tunRunning = false
        try {
            keepAliveHelper.b()
        } finally {
            try {
                // Socks is awaited and Xray stopped only when SocksTun reports init. stopXray sits
                // in a finally, so it still runs if awaiting Socks throws.
                if (SocksTun.isInit()) try {
                    XrayLifecycleManager.awaitSocksStop()
                } finally {
                    XrayLifecycleManager.stopXray()
                }
            } finally {
                try {
                    // The descriptor is closed after Socks and Xray have stopped.
                    tunDescriptor?.close()
                } finally {
                    // The reference and sessionId are cleared even if close throws, so a later
                    // start sees no descriptor and enters the establish loop.
                    tunDescriptor = null; sessionId = null
                }
            }
        }
    }

    /**
     * Holds the tag and the manager reference published by the live instance, which is cleared on
     * destroy only by that same instance.
     */
    companion object {
        private const val TAG = "BoosterService"

        // Xray manager of the live service instance
        @Volatile var sharedXrayLifecycle: XrayLifecycleManager? = null
    }
}
