/*
 * Runs one game's accelerator connection from the admission request to a live Connecting status,
 * and tears it down again. connectNode sends the connect or switch through the admission client
 * and runs the caller's step once admitted. startConnect then makes a booster id and reports the
 * start. It resolves any clash with another connecting manager, then calls sendBoostRequest,
 * either at once or through scheduleRetry, which requests a result code and continues in
 * startConnectAfterPermission and initSolteZo. The counters generation and requestSeq, the
 * requesting flag and pendingCheck are shared by all these steps. Each callback captures a counter
 * and does nothing once closeAccelerate, onNetworkTimeout or tryCancelIdle has moved it.
 */
package app.booster2

import accelerate.StartAccelerateAction
import accrequest.AccRequestLauncher
import adjust.ReportStage
import app.account.AdjustReporter
import app.booster2.AdmissionCondition
import app.booster2.BoosterState as BoostNotifier
import app.booster2.BoosterMode as BoostPhase
import app.cache.CacheEventLogger
import admissionresult.AdmissionUnavailable
import android.app.Activity
import android.net.VpnService
import android.os.Handler
import android.os.SystemClock
import app.booster.task2.BoosterViewModel
import booster.GameRecord as BoosterGame
import app.serviceinfo.BoosterSdk as BoosterSdkType
import booster.BoosterStatus
import com.obsator.booster.ConnectCloseReason as CloseReason
import booster.GameCache
import booster.SuccessStatus
import boosttrace.BoostSessionLog
import boosttrace.BoostSessionRecord
import app.core.PZActivityManager as ActivityHolder
import app.core.AppContext as AppGlobals
import app.core.GamesSuccess
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.IReportDelegate
import com.obsator.booster.ConnectCloseReason
import com.obsator.booster.ConnectFailureReason
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.SolteZoStatusHolder
import com.obsator.booster.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.StartSolteZoSource
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.BoostReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.BoostRsp
import com.obsator.swtich.SwitchConfig as SwitchManager
import alsara.AlsaraManager as DeviceHelper
import huhu.BoosterSdk
import huhu.SetupCallback
import tech.fendalix.BoosterTechReportUtils as InitReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.LogUtils
import app.log.VerificationLogger
import login.LoginVerifyCallback
import thread.MainThread
import app.analytics.ExpCallbacks as RpcCall
import app.analytics.AnalyticsEvent as RpcRequest
import app.analytics.ExpCallbacks
import app.monitor.MonitorThreadHolder
import app.monitor5.TaskExecutor as RpcExecutor
import app.util4.ObjectWrapper
import gate.TimeGate
import callback.ResponseCallback
import app.task.ExpTask as RpcTask
import app.analytics.ApiResponse
import app.device.DigestUtils as HashUtils
import security.TokenUtils
import app.booster4.BoosterApiDomainConfigurator as BoosterSwitches
import app.toast.ToastCompat
import usage.BoostUsageTracker
import usage.EligibleState
import usage.FreeSource
import usage.TrackedSession
import app.report.PublicParams
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Controller for a single game record; its status lives in statusHolder, and registered listeners
 * receive it through notifyListeners.
 */
class SolteZoManager(@JvmField val gameInfo: BoosterGame) {

    /**
     * Within this class it is assigned only by setSolteZo, which never replaces a non-null value;
     * while null, startConnectAfterPermission makes the boost RPC first, and getReportMap reports
     * an empty booster_type.
     */
    @JvmField
    var solteZo: BoosterSdk? = null

    /**
     * Captured by the retry runnable, the permission callback, the RPC reply and the ConnectOther
     * callback, which act only while it is unchanged; every closeAccelerate bumps it, so late
     * callbacks from a closed attempt do nothing.
     */
    var generation = 0L
    /**
     * Id of the newest admission request; bumping it makes the stillValid check of any admission
     * still in flight return false.
     */
    var requestSeq = 0L
    /**
     * True while an admission request is out; connectNode then refuses a second request and only
     * runs its toast callback.
     */
    var requesting = false

    /**
     * Reported as game_booster_start_source by getReportMap.
     */
    var startSource: StartSolteZoSource = StartSolteZoSource.Default

    /**
     * Gate read by isReadyToConnect; every cancel path clears it, so callers that close and
     * restart save it first and restore it afterwards.
     */
    var pendingCheck: (() -> Boolean)? = null

    /**
     * Reset to null by closeAccelerate and tryCancelIdle.
     */
    var connectJob: SuccessStatus? = null

    /**
     * Main-thread handler; retryTask is posted here with a delay, and both runnables are removed
     * through it when cancelled.
     */
    val handler: Handler = MainThread.handler()

    /**
     * Removed from the handler and cleared by closeAccelerate and tryCancelIdle.
     */
    var timeoutTask: Runnable? = null
    /**
     * Pending delayed sendBoostRequest from scheduleRetry; closeAccelerate and onNetworkTimeout
     * also use its presence to learn that a retry, rather than a running SDK connect, was pending.
     */
    var retryTask: Runnable? = null

    // 上报都会用到的参数.
    val reportParams = LinkedHashMap<String, Any?>()

    /**
     * startConnect keeps only its admission_id and operation keys for the StartBooster report,
     * then replaces it with an empty map, so those keys reach one report at most.
     */
    var extraParams: Map<String, Any?> = emptyMap()

    /**
     * Lowercase-or-whatever hex string from startConnect; SHA-1 gives 20 bytes, so it is 40
     * characters long, and it is reported as game_booster_id.
     */
    var boosterId = ""

    /**
     * The holder gets getReportMap as its reportMapProvider and notifyListeners as a callback, so
     * its reports always read the current report map.
     */
    @JvmField
    val statusHolder = SolteZoStatusHolder(gameInfo, ::getReportMap, ::notifyListeners)

    /**
     * Checked with contains, so the same lambda instance can be registered only once.
     */
    val listeners = ArrayList<(BoosterStatus, BoosterGame) -> Unit>()

    /**
     * A new listener is invoked at once with the current status, so it starts in sync; a duplicate
     * is rejected without being invoked.
     */
    fun addListener(statusChangeListener: (BoosterStatus, BoosterGame) -> Unit): Boolean {
        if (listeners.contains(statusChangeListener)) {
            log.logRaw(4, "addListener, ${statusHolder.status.logKey()}  添加监听器的时候已经存在")
            return false
        }
        listeners.add(statusChangeListener)
        statusChangeListener.invoke(statusHolder.status, gameInfo)
        log.logRaw(4, "addListener, ${statusHolder.status.logKey()}  添加成功")
        return true
    }

    /**
     * Returns false, with a log, when the listener was never registered; nothing else changes.
     */
    fun removeListener(statusChangeListener: (BoosterStatus, BoosterGame) -> Unit): Boolean {
        if (listeners.contains(statusChangeListener)) {
            log.logRaw(4, "addListener, ${statusHolder.status.logKey()} 移除成功")
            listeners.remove(statusChangeListener)
            return true
        }
        log.logRaw(4, "addListener, ${statusHolder.status.logKey()}  移除监听器的时候不存在")
        return false
    }

    /**
     * Runs listeners in the order they were added, each with the status at the time of the call.
     */
    private fun notifyListeners() {
        listeners.forEach {
            it.invoke(statusHolder.status, gameInfo)
        }
    }

    /**
     * Switches to zone index; back2 is the caller's gate and toast its closing step. For example,
     * index 5 with 3 zones gives a null zone, so only toast runs.
     */
    fun startOnZone(
        index: Int,
        back2: () -> Boolean = { true },
        toast: () -> Unit = {},
        result: () -> Unit = {}
    ) {
        val zone = gameInfo.zones.getOrNull(index)
        if (zone == null || !back2.invoke()) {
            toast()
            return
        }
        // A zone change on a live connection goes through admission as a switch whose source is
        // this same manager, labelled with the zone name.
        if (statusHolder.status is SolteZoStatus.Connecting) {
            connectNode(back2, toast, this, gameInfo.zones.getOrNull(index)?.name) {
                if (selectNode(index)) {
                    result()
                }
            }
        } else {
            // The finally block makes toast run whether selectNode returns early or result runs.
            try {
                if (!selectNode(index)) {
                    return
                }
                result()
            } finally {
                toast()
            }
        }
    }

    /**
     * A Prepare status means an attempt is already under way, so a second start is dropped;
     * otherwise startConnect runs without report refresh delay once admitted.
     */
    fun startBooster(newStartSource: StartSolteZoSource, z1: Boolean) {
        if (statusHolder.status is SolteZoStatus.Prepare) {
            log.logRaw(4, "self is Prepare, 忽略.")
            return
        }
        connectNode {
            startConnect(newStartSource, z1, false)
        }
    }

    /**
     * A confirmed switch from [from] to this manager: it runs through the same admission as a
     * connect, with [from] as the switch source.
     */
    fun startSwitch(
        check: () -> Any?,
        dispose: () -> Any?,
        from: SolteZoManager,
        onSwitched: () -> Any?
    ) {
        // check must return a Boolean, because its result is cast each time the gate is evaluated.
        connectNode({ check() as Boolean }, { dispose() }, from, null) { onSwitched() }
    }

    /**
     * Returns false only for an index outside zones; otherwise it stores the node with the
     * changeNode trigger and refreshes the holder, and a live connection is restarted on the new
     * node.
     */
    fun selectNode(index: Int): Boolean {
        gameInfo.zones.getOrNull(index) ?: return false
        val solteZoInstance = this@SolteZoManager
        solteZoInstance.gameInfo.currentServer = solteZoInstance.gameInfo.zones[index]
        NodeStore.saveNode(gameInfo.packageKey, gameInfo.currentServer, app.soltezo.ConnectTrigger.changeNode) // 需要记录一下.
        solteZoInstance.statusHolder.onChanged() // 刷新.
        if (statusHolder.status is SolteZoStatus.Connecting) {
            // closeAccelerate clears pendingCheck, and without restoring it isReadyToConnect would
            // fail the restarted attempt.
            val savedCheck = solteZoInstance.pendingCheck
            solteZoInstance.closeAccelerate(ConnectCloseReason.ShowNodeSelectOther)
            solteZoInstance.pendingCheck = savedCheck
            // z1 true clears the report params, and z2 true sends the request through
            // scheduleRetry after 500 ms.
            solteZoInstance.startConnect(StartSolteZoSource.NodeDialogSelectOther, true, true)
        }
        return true
    }

    /**
     * Cancels the attempt, ends the global start phase for this game, stops the SDK connect when
     * one is running, and for non-failure reasons sets a Close status.
     */
    fun closeAccelerate(closeReason: CloseReason) {
        // CloseByFail comes from failConnect and tryCancelIdle, whose callers set the fail status
        // themselves, so the session stop log and the Close status are skipped for it.
        val closeByFail = closeReason is ConnectCloseReason.CloseByFail
        if (!closeByFail) {
            BoostSessionLog.currentSessionId?.let { sessionId ->
                BoostSessionLog.post { BoostSessionLog.onStop(sessionId, closeReason) }
            }
        }
        // When a retry was pending, no SDK connect had begun, so the SDK stop below is skipped.
        val retry = retryTask?.let {
            handler.removeCallbacks(it)
            retryTask = null
            true
        } ?: false
        // Bumping both counters invalidates every captured callback and any admission in flight.
        generation++
        requestSeq++
        requesting = false
        pendingCheck = null
        timeoutTask?.let {
            handler.removeCallbacks(it)
        }
        timeoutTask = null
        connectJob = null

        val game = gameInfo
        BoostNotifier.log.logRaw(3, "notifySolteZoStop, now: ${BoostNotifier.state}")
        // Only the manager whose game record is the global current game (by identity) ends the
        // start phase.
        if (BoostNotifier.state == BoostPhase.start && game === BoostNotifier.currentGame) {
            BoostNotifier.log.logRaw(3, "notifySolteZoStart, 通知所有关闭")
            // kind 0 是游戏列表, 其余是加速时长统计.
            for (listener in BoostNotifier.listeners) {
                // Kind 0 listeners only log; every other kind is treated as a usage tracker.
                when (listener.kind) {
                    0 -> {
                        val viewModel = listener.target as BoosterViewModel
                        viewModel.logger.logRaw(4, "stop, ${game.packageName} 启动成功了.")
                    }

                    else -> {
                        // Under the tracker lock, the active session ends only if it belongs to
                        // this game. It counts as a stop only for ActiveClick or
                        // GameDetailStopClick by the same eligible user, adding 1 to stopCount and
                        // keeping its rewardable flag.
                        val tracker = listener.target as BoostUsageTracker
                        val ended: TrackedSession? = synchronized(tracker.lock) {
                            val session = tracker.activeSession
                            if (session == null || session.game !== game) {
                                null
                            } else {
                                tracker.activeSession = null
                                tracker.sessionVersion += 1L
                                if ((closeReason == ConnectCloseReason.ActiveClick
                                            || closeReason == ConnectCloseReason.GameDetailStopClick)
                                    && session.userKey == tracker.userKey
                                    && tracker.isEligible(tracker.userKey, session.id)
                                ) {
                                    tracker.updateStopCount(tracker.stopCount + 1L)
                                    tracker.lastRewardable = session.rewardable
                                    session
                                } else {
                                    null
                                }
                            }
                        }
                        // onSessionEnded is launched on the tracker's scope after the lock is
                        // released.
                        if (ended != null) {
                            tracker.scope.launch {
                                tracker.onSessionEnded(ended)
                            }
                        }
                    }
                }
            }
            // Resetting state and game lets the next onConnecting start a new start phase.
            BoostNotifier.state = BoostPhase.stop
            BoostNotifier.currentGame = null
        }

        log.logRaw(4, "closeAccelerate, now status: ${statusHolder.status}")
        // Applies only with no pending retry, and only when the status is Connecting or Prepare
        // and an SDK is set.
        if (!retry) {
            val status = statusHolder.status
            if ((status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) && solteZo != null) { // cancel connect.
                LogUtils.info(
                    "HuHuSolteZoLog|SolteZoLog",
                    "closeAccelerate, 关闭加速器, " + gameInfo.packageKey
                )
                // Clears the VPN state flag and the saved active package before the SDK listeners
                // are removed and the game accelerate is stopped.
                PublicParams.setVpnState(null, false)
                AppGlobals.getApplication().getSharedPreferences("app_acc_sp", 0).edit()
                    .remove("booster_vpn_active_package").apply()
                HuHuSolteZo.unregisterPingResultListener()
                HuHuSolteZo.unregisterAccStatusListener()
                HuHuSolteZo.stopGameAccelerate()
            }
        }

        if (!closeByFail) {
            // 主动的, 有需要告知 ui 层.
            val holder = statusHolder
            // Reports StopBooster with the game params, the current report map and close_reason
            // set to the reason's simple class name, then publishes the Close status.
            val holderGame = holder.game
            holder.log.logRaw(4, holderGame.packageKey + " turn to close,reason: " + closeReason.string())
            val reportMap = holder.reportMapProvider()
            val params = com.bumptech.glide.d_2.buildGameParams(holderGame).toMutableMap<String, Any?>()
            params.putAll(reportMap)
            params["close_reason"] = closeReason.javaClass.simpleName
            app.report.GameReportParams.report("StopBooster", params)
            holder.status = SolteZoStatus.Close(closeReason)
            holder.onChanged()
        }
    }

    /**
     * Acts only when an admission is in flight or a retry was pending; a live connection keeps its
     * status and only the request bookkeeping is reset.
     */
    fun onNetworkTimeout() {
        val retry = retryTask?.let {
            handler.removeCallbacks(it)
            retryTask = null
            true
        } ?: false
        if (requesting || retry) {
            // A cancelled retry also bumps generation, so callbacks captured during the retried
            // attempt are dropped.
            if (retry) {
                generation++
            }
            requestSeq++
            requesting = false
            // Outside Connecting, the attempt fails with NetWorkFail and the gate is cleared.
            if (statusHolder.status !is SolteZoStatus.Connecting) {
                pendingCheck = null
                statusHolder.fail(ConnectFailureReason.NetWorkFail)
            }
        }
    }

    /**
     * Keeps at most one retry queued and shows Prepare while waiting. Example: g is 7 when posted,
     * a close moves generation to 8 within 500 ms, so the runnable sends nothing.
     */
    fun scheduleRetry() {
        val retry = retryTask
        if (retry != null) {
            handler.removeCallbacks(retry)
            retryTask = null
        }
        statusHolder.prepare()
        val g = generation
        val task = Runnable {
            if (generation == g) {
                retryTask = null
                sendBoostRequest()
            }
        }
        retryTask = task
        handler.postDelayed(task, 500)
    }

    /**
     * Runs the admission step before result. back_target marks a switch and lab names the zone. A
     * CacheEventLogger carries the operation, zone, a fresh admission_id and the start time; it is
     * null if building it throws.
     */
    fun connectNode(
        action: () -> Boolean = { true },
        toast: () -> Unit = {},
        back_target: SolteZoManager? = null,
        lab: String? = null,
        result: () -> Unit
    ) {
        val unavailable = AdmissionUnavailable
        val client = AdmissionCondition.client
        val paramsProvider: () -> Map<String, Any?> = {
            mapOf(
                "operation" to if (back_target != null) "switch" else "connect",
                "zone" to lab
            )
        }
        val param = try {
            val params = paramsProvider() + ("admission_id" to UUID.randomUUID().toString())
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = CacheEventLogger()
            logger.startElapsed = elapsedRealtime
            logger.payload = params.toMap()
            logger
        } catch (e: Exception) {
            null
        }
        // Without an admission client the attempt is refused at once, in the branch after this
        // block.
        if (client != null) {
            if (requesting) {
                toast()
                return
            }
            requesting = true
            // A live connection keeps its generation, so its own callbacks stay valid while a
            // switch is admitted.
            val connecting = statusHolder.status is SolteZoStatus.Connecting
            val requestId = ++requestSeq
            if (!connecting) {
                generation++
            }
            // This local handler shadows the main-thread handler field for the rest of the method.
            val handler =
                AdmissionResultHandler(
                    requestId,
                    this,
                    toast,
                    action,
                    connecting,
                    param,
                    back_target,
                    client,
                    result
                )
            try {
                // True only while this request is still the newest, still in flight and the
                // caller's gate passes.
                val stillValid = { requestId == requestSeq && requesting && action() }
                // A switch also passes the source manager's game record; a plain connect passes
                // only the package name.
                if (back_target != null) {
                    client.f(gameInfo.packageName, back_target.gameInfo, handler, stillValid)
                } else {
                    client.e(gameInfo.packageName, handler, stillValid)
                }
            } catch (e: Exception) {
                // An exception from the client call is handed on as unavailable, but only if no
                // newer request or cancel has happened.
                if (requestId == requestSeq && requesting) {
                    handler(unavailable)
                }
            }
            return
        }
        // Without a client, the request bookkeeping is reset, unavailable is reported on the
        // logger, a non-live attempt fails with NetWorkFail, and toast runs.
        requestSeq++
        requesting = false
        pendingCheck = null
        param?.reportAdmission("unavailable")
        if (statusHolder.status !is SolteZoStatus.Connecting) {
            statusHolder.fail(ConnectFailureReason.NetWorkFail)
        }
        client?.j(unavailable)
        toast()
    }

    /**
     * z1 clears the shared report params and z2 delays the request by 500 ms; it sets the booster
     * id, node, source and start reports before it looks for a clash with another connecting
     * manager.
     */
    fun startConnect(
        source: StartSolteZoSource,
        z1: Boolean,
        z2: Boolean
    ) {
        val deviceHelper = DeviceHelper.getInstance()

        // The other device-id cache is used when the first one is null or empty.
        var deviceID: String? = deviceHelper.getAlsara36Cache()
        if (deviceID == null || deviceID.isEmpty()) {
            deviceID = deviceHelper.getAlsaraCache()
        }

        val time = System.currentTimeMillis().toString()

        // 生成对应的 boost id.
        val seed = deviceID + UUID.randomUUID().toString() + time
        // The SHA-1 digest is created lazily and cached in HashUtils; if creating it throws, it
        // stays null.
        val messageDigest: MessageDigest? = try {
            if (HashUtils.messageDigest == null) {
                HashUtils.messageDigest = try {
                    MessageDigest.getInstance("SHA-1")
                } catch (e: Exception) {
                    null
                }
            }
            HashUtils.messageDigest
        } catch (e: Exception) {
            null
        }
        val bytes = seed.toByteArray()
        val hashed: String? = if (messageDigest == null) {
            null
        } else {
            val byteArray = messageDigest.digest(bytes)
            val cArr = CharArray(byteArray.size * 2)
            // Each byte becomes two characters, high nibble first. Example: byte -85 gives (-85
            // and 255) = 171, so the indices are 171 ushr 4 = 10 and -85 and 15 = 11.
            for (i in byteArray.indices) {
                val element = byteArray[i].toInt()
                val i3 = i * 2
                cArr[i3] = HashUtils.HEX_DIGITS[(element and 255).ushr(4)]
                cArr[i3 + 1] = HashUtils.HEX_DIGITS[element and 15]
            }
            String(cArr)
        }
        this@SolteZoManager.boosterId = hashed!!

        val gameInfoNow = gameInfo
        // The current node is stored with the startConnect trigger before any report.
        NodeStore.saveNode(gameInfoNow.packageKey, gameInfoNow.currentServer, app.soltezo.ConnectTrigger.startConnect)

        startSource = source

        log.logRaw(4, "startConnect, 是否刷新: $z1")
        // The local map is empty, so with z1 the shared report params are simply cleared.
        val reportParams = emptyMap<String, Any?>()
        if (z1) {
            log.logRaw(4, "setReportMap, 绑定新的参数为: $reportParams")
            reportParams.let {
                this@SolteZoManager.reportParams.clear()
                this@SolteZoManager.reportParams.putAll(it)
            }
        }

        // The filtered keys are added after getReportMap below, so admission_id and operation
        // override any same-named keys in this one StartBooster report.
        val extraParams = extraParams.filter { it.key == "admission_id" || it.key == "operation" }
        this@SolteZoManager.extraParams = reportParams

        val params = getReportMap() + extraParams
        app.report.GameReportParams.report(
            "StartBooster",
            com.bumptech.glide.d_2.buildGameParams(gameInfo).toMutableMap<String, Any?>().apply {
                putAll(params)
            })
        AdjustReporter.doReport(ReportStage.boost_star, null)

        log.logRaw(4, "startConnect, 准备启动")

        // A manager found here is handled as a clash before this attempt may send its request.
        val connectedManager = BoosterSessions.findConnectingManager()
        if (connectedManager == null) {
            if (z2) {
                scheduleRetry()
            } else {
                sendBoostRequest()
            }
        } else {
            val connectedInfo = connectedManager.gameInfo
            log.logRaw(
                4,
                "startConnect, 链接中的游戏: ${connectedInfo.packageKey}. self: ${this.describeKey()} "
            )
            // Same package key: the connecting boosters are stopped, pendingCheck is restored
            // after the stop, and the request is retried after 500 ms.
            if (connectedInfo.packageKey == gameInfo.packageKey) {
                // 就是同一个游戏的话, pendingCheck 需要单独处理.
                val savedCheck = pendingCheck
                BoosterSessions.stopConnectingBoosters()
                pendingCheck = savedCheck
                scheduleRetry()
                return
            }
            // 不是同一个游戏的话, 需要提示.
            var handled = false
            // With no top Activity nothing is shown and this attempt is not continued.
            val activity = ActivityHolder.getTopActivity()
            if (activity == null) {
                log.logRaw(5, "需要切换节点是, 栈顶 Activity 为空, do noting")
            } else {
                val connectingGameLab = connectedManager.getGameLabel()
                val thisGameLab = getGameLabel()
                log.logRaw(4, "startConnect, connectingGameLab: $connectingGameLab, thisGameLab: $thisGameLab")
                val toast: String
                // If either label is empty the generic notice is used; otherwise the connecting
                // game's label fills the first slot and this game's label the second.
                if (connectingGameLab.isEmpty() || thisGameLab.isEmpty()) {
                    toast = activity.getString(R.string.change_connecting_game_notice_back)
                } else {
                    val string =
                        activity.getString(R.string.change_connecting_game_notice)
                    toast = String.format(string, connectingGameLab, thisGameLab)
                }
                // Only the first callback to run acts, through handled. The second closes the
                // other manager with ConnectOther and retries, and only while generation is still
                // startGeneration.
                val startGeneration = generation
                androidx.appcompat.app.a_2.p(toast, activity, {
                    // 说明用户没有选择切换.
                    handled = true
                }, {
                    if (!handled && generation == startGeneration) {
                        handled = true
                        val savedCheck = pendingCheck
                        connectedManager.closeAccelerate(ConnectCloseReason.ConnectOther)
                        pendingCheck = savedCheck
                        scheduleRetry()
                    }
                })
            }
        }
    }

    // 发起加速请求.
    fun sendBoostRequest() {
        // Any other manager in Prepare or Connecting makes this attempt fail with NetWorkFail;
        // return@forEach only moves to the next entry.
        var otherConnecting = false
        managers.values.forEach {
            if (it != this) {
                val state = it.statusHolder.status
                if (state is SolteZoStatus.Prepare
                    || state is SolteZoStatus.Connecting
                ) {
                    otherConnecting = true
                    return@forEach
                }
            }
        }
        if (otherConnecting) {
            statusHolder.fail(ConnectFailureReason.NetWorkFail)
            return
        }

        // pendingCheck must pass here as well, since it may change while the retry waits.
        if (!isReadyToConnect()) {
            failConnect(ConnectFailureReason.NetWorkFail)
            return
        }

        val gameInfo = gameInfo
        val reportMap = getReportMap()
        // 开始上报.
        val sessionId = UUID.randomUUID().toString()
        // The session record takes its fields from the report map; booster_type falls back to
        // HuHuSDK when blank, as when no SDK is set yet.
        val boostId = reportMap["game_booster_id"] as String? ?: ""
        val gameId = gameInfo.gameId
        val packageName = gameInfo.packageName
        val serverName = gameInfo.currentServer.name
        // 辅助参数.
        var type = reportMap["booster_type"] as String? ?: ""
        if (type.isBlank()) {
            type = "HuHuSDK"
        }
        val sourceName = reportMap["game_booster_start_source"] as String? ?: ""

        val record = BoostSessionRecord(
            sessionId,
            boostId,
            gameId,
            packageName,
            serverName,
            type,
            sourceName
        )
        // The session id and game are stored before posting, so closeAccelerate and onConnecting
        // can find the session.
        BoostSessionLog.currentSessionId = sessionId
        BoostSessionLog.currentGame = gameInfo
        BoostSessionLog.post { BoostSessionLog.onStart(record) }

        statusHolder.prepare()
        // The result code is used only if no cancel moved generation in the meantime.
        val generation = this.generation
        AccRequestLauncher.launch(AppGlobals.getApplication(), this.gameInfo.packageName) { code: Int ->
            if (this.generation == generation) {
                startConnectAfterPermission(code)
            }
        }
    }

    /**
     * Checks run in order: the gate, then the result code against RESULT_OK, then
     * VpnService.prepare, whose non-null result means user consent is still needed.
     */
    fun startConnectAfterPermission(code: Int) {
        if (!isReadyToConnect()) {
            failConnect(ConnectFailureReason.NetWorkFail)
            return
        }

        if (code != Activity.RESULT_OK) {
            log.logRaw(4, "startConnectAfterGeneratePermission: $code")
            failConnect(ConnectFailureReason.RejectVpnPermission(code))
            return
        }

        if (VpnService.prepare(AppGlobals.getApplication()) != null) {
            log.logRaw(4, "startConnectAfterGeneratePermission: no VpnServicePermission")
            failConnect(ConnectFailureReason.NoVpnPermission)
            return
        }

        // Without an SDK instance, the boost RPC is made first. The reply goes on only if it is
        // not null, the generation is unchanged, and an SDK was set in the meantime through
        // setSolteZo.
        if (solteZo == null) {
            // 请求 acommunity_boost 接口.
            val startGeneration = generation
            // The reply is dropped once generation has moved; a null reply or a still-missing SDK
            // fails the attempt with NetWorkFail.
            val onBoostResult: (BoostRsp?) -> Unit = { rsp ->
                if (generation == startGeneration) {
                    if (rsp != null && solteZo != null) {
                        initSolteZo("startConnect ", StartAccelerateAction(startGeneration, this))
                    } else {
                        failConnect(ConnectFailureReason.NetWorkFail)
                    }
                }
            }
            val requestHeaders = LinkedHashMap<String, String>()
            val request = BoostReq()
            request.packageName = gameInfo.packageName
            // The request is named acommunity_boost, carries the package name and expects
            // BoostRsp; the success listener passes the body and the failure listener passes null.
            val finishListener = TimeGate(UnitAction.INSTANCE)
            val successListener = object : ResponseCallback { override fun onResponse(response: ApiResponse) = onBoostResult(response.body as BoostRsp?) }
            val failureListener = ObjectWrapper({ _: Any?, _: Any? -> onBoostResult(null) })
            val channel = ExpCallbacks.sharedCallback
            val rpcRequest = RpcRequest(
                channel, null, null, requestHeaders, "acommunity_boost", null, null, null, request, null,
                BoostRsp::class.java, null, null, null, null, RpcRequest.sequence.incrementAndGet(), false
            )
            val call = RpcCall(rpcRequest, finishListener, successListener, failureListener, null)
            RpcExecutor.execute(RpcTask(call, rpcRequest))
            return
        }

        // With an SDK already set, the SDK start follows directly under the current generation.
        val generation = generation
        initSolteZo("startConnect ", StartAccelerateAction(generation, this))
    }

    /**
     * solteZo must be non-null here. Global SDK setup runs once, guarded by
     * BoosterSdk.initialized. Then every String value of the report map is copied into the game's
     * attributes before com1 runs.
     */
    fun initSolteZo(boosterSource: String, com1: () -> Unit) {
        val sdk: BoosterSdk = solteZo!!
        log.logRaw(4, "initSolteZoAndGetSupportGames, source: $boosterSource ${BoosterSdk.initialized}")
        if (!BoosterSdk.initialized) {
            // The flag is set before setup starts, so a later call skips setup even if this one
            // throws.
            BoosterSdk.initialized = true
            LogUtils.debug("HuHuSolteZoLog|SolteZoLog", "--HuHuSolteZo--refreshInstalledAppList--start-setup---")
            HuHuSolteZo.registerReportDelegate(object : IReportDelegate { override fun reportEvent(event: String, params: Map<*, *>?) = InitReporter.reportBoosterTech(event, params?.let { LinkedHashMap(it) }) })
            val initParams = LinkedHashMap<String, String>()
            initParams["is_debug"] = "0"
            InitReporter.reportBoosterTech("start_init", initParams)
            sdk.log.logRaw(4, "startSetUp, ")
            // The switch listener is added before the API domains are applied and before setup.
            SwitchManager.listeners.add(BoosterSwitches.reportConfigHandler)
            BoosterSwitches.applyApiDomains()
            HuHuSolteZo.setup(
                AppGlobals.getApplication(), AppGlobals.appId, "1.08.10_108100_785", AppGlobals.channel,
                false, null, SetupCallback(sdk)
            )
            // The saved dual channel setting is the SDK's business-layer switch from its start on.
            MonitorThreadHolder.refresh(AppGlobals.getApplication())
            // Login verification needs both the token and the cached user id to be non-null,
            // because of the !! on each.
            val token = TokenUtils.getToken(AppGlobals.getApplication())
            DeviceHelper.getInstance().addAlsara36Callback(sdk.userListener)
            val userId = DeviceHelper.getInstance().getAlsara36Cache()
            sdk.log.logRaw(4, "startLogVerifyUser, userId: $userId")
            val verifyParams = LinkedHashMap<String, String>()
            verifyParams["is_debug"] = "0"
            InitReporter.reportBoosterTech("start_login_verify", verifyParams)
            HuHuSolteZo.loginVerify(userId!!, token!!, LoginVerifyCallback(sdk))
            log.logRaw(5, "initSolteZo:----ok---")
        }
        // Non-String values are skipped, so only string report fields reach the attributes map.
        val boostParams = gameInfo.attributes
        for ((key, value) in getReportMap()) {
            if (value is String) {
                boostParams[key] = value
            }
        }
        com1()
    }

    /**
     * Starts from the shared report params, so booster_type, game_booster_id and
     * game_booster_start_source always override same-named keys; booster_type is HuHuSDK only when
     * an SDK is set.
     */
    fun getReportMap(): Map<String, Any?> {
        val mutableMap = LinkedHashMap<String, Any?>()
        mutableMap.putAll(reportParams)
        val type = if (solteZo != null) {
            when (BoosterSdkType.HuHuSDK) {
                BoosterSdkType.HuHuSDK -> "HuHuSDK"
            }
        } else {
            ""
        }
        mutableMap.put("booster_type", type)
        mutableMap.put("game_booster_id", boosterId)
        mutableMap.put("game_booster_start_source", startSource.sourceName)
        return mutableMap
    }

    /**
     * True only when an admission client exists and pendingCheck is set and returns true.
     */
    fun isReadyToConnect(): Boolean {
        if (AdmissionCondition.client != null) {
            val check = pendingCheck
            if (check != null && check()) {
                return true
            }
        }
        return false
    }

    /**
     * A live connection is first closed as CloseByFail, which skips the Close status, so the fail
     * status set next is the one listeners see.
     */
    fun failConnect(failureReason: ConnectFailureReason) {
        if (statusHolder.status is SolteZoStatus.Connecting) {
            closeAccelerate(ConnectCloseReason.CloseByFail(failureReason))
        }
        statusHolder.fail(failureReason)
    }

    /**
     * Returns an empty label when GameCache has no entry for the package.
     */
    fun getGameLabel(): String {
        val installedGame = GameCache.findGame(gameInfo.packageName)
        val gameLabel = installedGame?.name

        return gameLabel ?: ""
    }

    /**
     * Identifies this instance in logs by package key and identity hash.
     */
    fun describeKey(): String {
        return "key: ${gameInfo.packageKey}, hash: ${hashCode()}"
    }

    /**
     * Applies a connect success with its delay, increment and loss rate. The global start, session
     * log and success reports run only on the first transition into Connecting; later calls only
     * refresh the metrics.
     */
    fun onConnecting(c: SuccessStatus) {

        if (tryCancelIdle()) {
            return
        }

        val gameInfo = gameInfo
        BoostNotifier.log.logRaw(3, "notifySolteZoStart, now: ${BoostNotifier.state}")
        // Only from none or stop does this game become the global current game.
        if (BoostNotifier.state == BoostPhase.none || BoostNotifier.state == BoostPhase.stop) {
            BoostNotifier.currentGame = gameInfo
            BoostNotifier.log.logRaw(3, "notifySolteZoStart, 通知所有开始")
            // kind 0 是游戏列表, 其余是加速时长统计.
            for (listener in BoostNotifier.listeners) {
                when (listener.kind) {
                    0 -> {
                        val viewModel = listener.target as BoosterViewModel
                        val viewModelLog = viewModel.logger
                        val packageName = gameInfo.packageName
                        viewModelLog.logRaw(4, "start, $packageName 启动成功了.")
                        // The same package as last time skips the refresh and, through continue,
                        // the saved package name as well.
                        if (viewModel.lastBoostPackage == packageName) {
                            viewModelLog.logRaw(4, "start, game not change. ignore refresh.")
                            continue
                        }
                        viewModel.lastBoostPackage = packageName
                        val gamesResult = viewModel.eventState
                        val current = gamesResult.value as Pair<*, *>?
                        if (current?.second !is GamesSuccess) {
                            // Only a GamesSuccess result whose list contains this package starts
                            // onBoostGameStarted, on the IO dispatcher.
                            viewModelLog.logRaw(5, "changeGamesResult, 加速成功, 但是之前的状态不对.")
                        } else if (gamesResult.value == null) {
                            viewModelLog.logRaw(4, "changeGamesResult, 值为空.")
                        } else {
                            val success = (gamesResult.value as Pair<*, *>).second as GamesSuccess
                            @Suppress("UNCHECKED_CAST")
                            val games = success.data as List<ServiceGameInfo>
                            val packageNames = games.map { it.packageName }
                            if (!packageNames.contains(packageName)) {
                                viewModelLog.logRaw(4, "changeGamesResult, $packageName 没有包含在数组中.")
                            } else {
                                CoroutineScope(Dispatchers.IO).launch {
                                    viewModel.onBoostGameStarted(games, packageName)
                                }
                            }
                        }
                        val preferences = AppGlobals.getPrefs()
                        if (preferences != null) {
                            val editor = preferences.edit()
                            editor.putString("boost_package_name", packageName)
                            editor.apply()
                        }
                    }

                    else -> {
                        // Under the tracker lock an eligible user gets a new session for this
                        // game. It is rewardable only when the state is not consumed and its
                        // source is FreeSource; lastRewardable is reset to false.
                        val tracker = listener.target as BoostUsageTracker
                        synchronized(tracker.lock) {
                            val state = tracker.state.value as? EligibleState
                            if (state != null && tracker.isEligible(tracker.userKey, state.id)) {
                                tracker.lastRewardable = false
                                tracker.sessionVersion += 1L
                                tracker.activeSession = TrackedSession(
                                    state.id,
                                    tracker.userKey,
                                    gameInfo,
                                    !state.consumed && state.source is FreeSource
                                )
                            }
                        }
                    }
                }
            }
            BoostNotifier.state = BoostPhase.start
        }

        // The session log's connected event is posted only once per connection.
        if (statusHolder.status !is SolteZoStatus.Connecting) {
            BoostSessionLog.currentSessionId?.let { sessionId ->
                BoostSessionLog.post { BoostSessionLog.onConnected(gameInfo, sessionId) }
            }
        }

        val holder = statusHolder
        val holderGame = holder.game
        holder.log.logRaw(4, holderGame.packageKey + " turn to connecting ")
        if (holder.status !is SolteZoStatus.Connecting) {
            val reportMap = holder.reportMapProvider()
            val params = com.bumptech.glide.d_2.buildGameParams(holderGame).toMutableMap<String, Any?>()
            params.putAll(reportMap)
            app.report.GameReportParams.report("ConnectingBooster", params)
            AdjustReporter.doReport(ReportStage.boost_successful, null)
            ToastCompat.show(AppGlobals.getContext(), AppGlobals.getContext().getString(R.string.started_successfully))
        }
        // The status is replaced on every call, so listeners see each new metrics set.
        holder.status = SolteZoStatus.Connecting(c.delayTime, c.increment, c.lostRate)
        holder.onChanged()
    }

    // 返回 true, 什么也不会做.
    fun tryCancelIdle(): Boolean {
        // Returns false, letting onConnecting proceed, when already Connecting or when
        // isReadyToConnect passes. A Prepare attempt is failed with NetWorkFail; any other status
        // is left unchanged while the counters and tasks are reset. Both of these return true.
        val retry = false
        if (statusHolder.status is SolteZoStatus.Connecting || isReadyToConnect()) {
            return retry
        }
        if (statusHolder.status is SolteZoStatus.Prepare) {
            val failReason = ConnectFailureReason.NetWorkFail
            closeAccelerate(
                ConnectCloseReason.CloseByFail(
                    failReason
                )
            )
            statusHolder.fail(failReason)
            return true
        }
        generation++
        requestSeq++
        requesting = false
        pendingCheck = null
        timeoutTask?.let {
            handler.removeCallbacks(it)
        }
        timeoutTask = null
        connectJob = null
        return true
    }

    companion object {

        /**
         * Shared log tag for every manager.
         */
        @JvmField
        val log = VerificationLogger("SolteZoManagerLog|SolteZoLog")

        /**
         * Read by sendBoostRequest to find other managers in Prepare or Connecting.
         */
        @JvmField
        val managers = LinkedHashMap<String, SolteZoManager>()
        val lock = Any()
        val started = AtomicBoolean(false)

        /** The one manager for this game's package key, as BoosterSessions.createManager gives it. */
        @JvmStatic
        fun obtain(gameInfo: ServiceGameInfo): SolteZoManager = BoosterSessions.createManager(gameInfo)

        /**
         * The first SDK set on a manager wins; later calls only log while it is non-null.
         */
        fun setSolteZo(manager: SolteZoManager, solteZo: BoosterSdk) {
            log.logRaw(4, "setSolteZo. " + solteZo.hashCode())
            if (manager.solteZo != null) {
                log.logRaw(4, "setSolteZo, current is not null.")
                return
            }
            manager.solteZo = solteZo
        }
    }
}
