/*
 * Drives the acceleration lifecycle for one game: it starts a connection, asks for VPN permission,
 * sets up the booster SDK once per process, and closes or fails the session. Each manager owns a
 * StatusMachine that moves through Prepare, Connecting, Failure and Close. The transitions shown
 * here report analytics built from getReportMap and then call notifyListeners, which hands the new
 * status to each registered listener. startConnect is the entry point: it derives a fresh
 * connectHash, then requests VPN permission, restarts a connection already running for the same
 * game, or asks the user before switching games. Permission results return through
 * startConnectAfterGeneratePermission, and onConnecting, onConnectFailure and closeAccelerate
 * apply the outcome while updating the shared BoosterStateNotifier and its view models.
 */
package app.soltezo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import androidx.activity.d_2
import androidx.appcompat.widget.p3_2
import androidx.fragment.app.o_2
import com.jalravia.ActivityStack
import app.core.AppContext
import com.jalravia.SimpleResult
import com.seldenia.booster.BoosterService
import com.obsator.booster.ConnectCloseReason.CloseByFail
import com.obsator.booster.ConnectFailureReason
import com.obsator.booster.SolteZoStatus.Close
import com.obsator.booster.SolteZoStatus.Connecting
import com.obsator.booster.SolteZoStatus.Failure
import com.obsator.booster.SolteZoStatus.Prepare
import com.obsator.booster.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.StartSolteZoSource
import com.obsator.booster.StatusMachine
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.BoostReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.BoostRsp
import com.obsator.page.booster.BoosterViewModel
import app.booster.BoosterManager
import app.booster5.BoosterSettings
import app.booster.LogSdkCallback
import app.booster.ServiceTask
import app.booster.core.BoosterCallbackAdapter
import app.booster.network.BoosterExecutors
import app.booster.network.SessionStore
import app.callback.ActionCallback
import app.device.DeviceToken
import app.device.Sha1
import app.dialog.DialogAction
import app.failure.ErrorCallback
import app.funnel.FunnelReporter
import app.funnel.FunnelStep
import app.log.Log2
import app.log.Logger2
import app.tracking.ViewTracker
import app.tracking.TrackerRegistry
import app.monitor.BoosterMonitor
import app.monitor.MonitorReporter
import app.net.ResultCallback
import app.pagestate.PageEvent
import app.report.GameReportParams
import app.monitor.ReportConfig
import app.request.ErrorHandler
import app.requestconfig.RequestOption
import app.sdk.GameListStore
import app.serviceinfo.BoosterSdkType
import app.serviceinfo.BoosterStatus
import com.obsator.booster.ConnectCloseReason as CloseReason
import app.serviceinfo.ConnectInfo
import app.serviceinfo.GameInfoUtil
import app.setup.SetupCallback
import app.stat.StatConfig
import app.stat.StatManager
import app.task.DelayedTask
import app.thread.MainHandler
import app.tracking.BoosterTechReport
import app.ui.Toasts
import app.upload.UploadStrategy
import app.user.UserSession
import app.vpn.VpnPermissionRequest
import kotlin.jvm.internal.Ref
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Holds the state of acceleration attempts for the game in gameInfo; currentBooster, connectHash,
 * startSource and reportParams are read by getReportMap whenever the status machine reports.
 */
class SolteZoManager(val gameInfo: ServiceGameInfo) {

    /**
     * Set once through setSolteZo. initSolteZoAndGetSupportGames requires it to be non-null, and
     * while it is null startConnectAfterGeneratePermission sends a boost request instead of
     * running setup.
     */
    var currentBooster: GameListStore? = null

    var connectInfo: ConnectInfo? = null

    /**
     * Extra report fields copied first into every getReportMap result; startConnect empties it
     * when asked to refresh the start source.
     */
    val reportParams: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * Receives getReportMap and notifyListeners as callbacks, exposed as reportMapProvider and
     * notifyListeners; the transitions below invoke them after changing status.
     */
    val statusMachine: StatusMachine = StatusMachine(gameInfo, ::getReportMap, ::notifyListeners)

    /**
     * Listeners are compared by equality, so the same function instance cannot be registered
     * twice.
     */
    val listeners: ArrayList<Function2<BoosterStatus, ServiceGameInfo, Unit>> = ArrayList()

    /**
     * Per-attempt id reported as game_booster_id; it stays empty until the first startConnect
     * stores the SHA-1 hex.
     */
    var connectHash: String = ""

    var startSource: StartSolteZoSource = StartSolteZoSource.Default

    val mainHandler: Handler = MainHandler.get()

    companion object {
        @JvmField
        val LOG: Logger2 = Logger2("SolteZoManagerLog|SolteZoLog")

        @JvmField
        val registry = linkedMapOf<String, SolteZoManager>()

        // The first assignment wins: once currentBooster is set, later calls only log and keep the
        // existing store.
        @JvmStatic
        fun setSolteZo(self: SolteZoManager, solteZo: GameListStore) {
            LOG.log(4, "setSolteZo. ${solteZo.hashCode()}")
            if (self.currentBooster != null) {
                LOG.log(4, "setSolteZo, current is not null.")
                return
            }
            self.currentBooster = solteZo
        }
    }

    /**
     * Returns false on a duplicate. On success the new listener is called at once with the current
     * status, so it does not wait for the next transition to learn the state.
     */
    fun addListener(statusChangeListener: Function2<BoosterStatus, ServiceGameInfo, Unit>): Boolean {
        if (listeners.contains(statusChangeListener)) {
            LOG.log(4, "addListener, " + statusMachine.status.logKey() + "  添加监听器的时候已经存在")
            return false
        }

        listeners.add(statusChangeListener)

        statusChangeListener.invoke(statusMachine.status, gameInfo)
        LOG.log(4, "addListener, " + statusMachine.status.logKey() + "  添加成功")

        return true
    }

    /**
     * Returns false if the listener was never added; otherwise removes it so later notifyListeners
     * calls skip it.
     */
    fun removeListener(statusChangeListener: Function2<BoosterStatus, ServiceGameInfo, Unit>): Boolean {
        if (!listeners.contains(statusChangeListener)) {
            LOG.log(4, "addListener, " + statusMachine.status.logKey() + "  移除监听器的时候不存在")
            return false
        }

        LOG.log(4, "addListener, " + statusMachine.status.logKey() + " 移除成功")

        listeners.remove(statusChangeListener)

        return true
    }

    /**
     * Called by the status machine after each status change. It iterates the live ArrayList, so
     * adding or removing listeners from inside a callback would throw
     * ConcurrentModificationException.
     */
    fun notifyListeners() {
        for (listener in listeners) {
            listener.invoke(statusMachine.status, gameInfo)
        }
    }

    /**
     * Builds a fresh map on each call, so callers may change it without touching reportParams.
     * Example: reportParams {scene=home}, a booster set, connectHash abc and a source named push
     * give {scene=home, booster_type=HuHuSDK, game_booster_id=abc,
     * game_booster_start_source=push}; with no booster, booster_type is an empty string.
     */
    fun getReportMap(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map.putAll(reportParams)
        val boosterType: String = if (currentBooster != null) {
            // The when has a single constant branch, so any booster that is set reports HuHuSDK.
            when (BoosterSdkType.HUHU) {
                BoosterSdkType.HUHU -> "HuHuSDK"
            }
        } else {
            ""
        }
        // These three keys are written after putAll, so they override entries of the same name in
        // reportParams.
        map["booster_type"] = boosterType
        map["game_booster_id"] = connectHash
        map["game_booster_start_source"] = startSource.sourceName

        return map
    }

    /**
     * Requires currentBooster, since the non-null assertion throws otherwise. One-time setup and
     * login verification run only while GameListStore.setupStarted is false. The report map copy
     * and setupCallback run on every call, right after setup is started rather than after it
     * finishes.
     */
    fun initSolteZoAndGetSupportGames(source: String, setupCallback: () -> Unit) {
        val solteZo: GameListStore = currentBooster!!
        LOG.log(4, "initSolteZoAndGetSupportGames, source: $source ${GameListStore.setupStarted}")

        // The flag is set first so a second call does not repeat setup while this one is under
        // way; it is cleared again below when login cannot be verified.
        if (!GameListStore.setupStarted) {
            GameListStore.setupStarted = true
            Log2.info("HuHuSolteZoLog|SolteZoLog", "--HuHuSolteZo--refreshInstalledAppList--start-setup---")

            BoosterMonitor.reporter = MonitorReporter(29)
            val initParams = LinkedHashMap<String, String>()
            initParams["is_debug"] = "0"
            BoosterTechReport.report("start_init", initParams)

            solteZo.logger.log(4, "startSetUp, ")

            val context = AppContext.getContext()
            val appId = AppContext.appId
            val hostApp = AppContext.hostApp
            // onSetUp receives the setup result; when the SDK is already initialized it is invoked
            // directly with an empty message and success.
            val onSetUp = SetupCallback(solteZo, 16)

            // BoosterManager.initialized guards the SDK's own configuration, which therefore runs
            // once per process even if setupStarted is reset later.
            if (BoosterManager.initialized) {
                onSetUp.onResult("", true)
            } else {
                BoosterMonitor.timeline.mark("huhubooster.init", null)
                BoosterManager.appContext = context.applicationContext
                BoosterManager.handler = Handler(context.mainLooper)
                BoosterManager.hostApp = hostApp
                BoosterManager.appId = appId
                BoosterManager.sdkVersion = "1.06.05"
                context.getSharedPreferences("settings", 0)
                // Saved address sets are merged into the settings; when getStringSet returns null,
                // an empty set is used.
                BoosterSettings.backupIps.addAll(
                    SessionStore.preferences().getStringSet("backup_ips", HashSet()) ?: HashSet()
                )
                BoosterSettings.backupUrlIps.addAll(
                    SessionStore.preferences().getStringSet("backup_url_ips", HashSet()) ?: HashSet()
                )
                BoosterSettings.gatewayIps.addAll(
                    SessionStore.preferences().getStringSet("gateway_ips", HashSet()) ?: HashSet()
                )

                // Work directory: internal files, then external app files, then cache, whichever has space
                try {
                    BoosterSettings.workDir = File(context.filesDir, "huhuBooster")
                } catch (e: Exception) {
                    BoosterSettings.workDir = File("/data/user/0/" + context.packageName + "/files/huhuBooster")
                }
                if (!BoosterSettings.workDir.exists()) {
                    BoosterSettings.workDir.mkdirs()
                }
                // A usable space of 10 bytes or fewer counts as full and moves the directory to
                // external app storage. Below API 29 the path comes from the external storage
                // directory; from API 29 a fixed sdcard path is used.
                if (BoosterSettings.workDir.usableSpace <= 10L) {
                    val file: File = try {
                        if (Build.VERSION.SDK_INT < 29) {
                            File(
                                Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" +
                                    context.packageName + "/files/huhuBooster"
                            )
                        } else {
                            File("/sdcard/Android/data/" + context.packageName + "/files/huhuBooster")
                        }
                    } catch (e: Exception) {
                        File("/sdcard/Android/data/" + context.packageName + "/files/huhuBooster")
                    }
                    BoosterSettings.workDir = file
                    if (!BoosterSettings.workDir.exists()) {
                        BoosterSettings.workDir.mkdirs()
                    }
                }
                // If the external location is also full, the cache directory is the last choice,
                // and no further space check follows.
                if (BoosterSettings.workDir.usableSpace <= 10L) {
                    try {
                        BoosterSettings.workDir = File(context.cacheDir, "huhuBooster")
                    } catch (e: Exception) {
                        BoosterSettings.workDir = File("/data/user/0/" + context.packageName + "/cache/huhuBooster")
                    }
                    if (!BoosterSettings.workDir.exists()) {
                        BoosterSettings.workDir.mkdirs()
                    }
                }

                // Log reporting is configured with the host app and SDK version assigned above, so
                // those assignments must come first.
                val logConfig = ReportConfig(
                    "adr_gameboostersdk_huhu", BoosterManager.hostApp, BoosterManager.sdkVersion,
                    "gameboostersdk", "mobile/andriod", "https://log.booster.example/m.gif"
                )
                // The tracker is created or fetched under one name, then read back as a
                // ViewTracker to reach its session.
                TrackerRegistry.getOrCreate("HuHuBooster").init(BoosterManager.appContext, logConfig, LogSdkCallback())
                val logSdk = TrackerRegistry.getOrCreate("HuHuBooster") as ViewTracker
                val collector = logSdk.session
                collector.updateEvent(null)
                (collector.appContext as Application).registerActivityLifecycleCallbacks(
                    com.bumptech.glide.b(logSdk, 1)
                )

                val uploadStrategy = UploadStrategy(5)
                val statContext = BoosterManager.appContext
                val statConfig = StatConfig()
                statConfig.context = statContext
                statConfig.url = "https://stat.booster.example"
                statConfig.uploader = uploadStrategy
                statContext.packageName
                // The version name is looked up only once; a lookup failure stores a fixed
                // placeholder instead.
                if (com.bumptech.glide.d_2.b == null) {
                    try {
                        com.bumptech.glide.d_2.b = statContext.packageManager
                            .getPackageInfo(statContext.packageName, 0).versionName
                    } catch (e: Exception) {
                        com.bumptech.glide.d_2.b = "none"
                    }
                }
                statConfig.reportLevel = 0
                statConfig.enabled = true
                // Initialization is synchronized on the StatManager class.
                synchronized(StatManager::class.java) {
                    StatManager.getInstance().init(statConfig)
                }

                // After setUp, the service is bound with flag 1 (Context.BIND_AUTO_CREATE) and the
                // setup callback runs on the cached pool. initialized is set right after
                // scheduling, not when that task completes.
                BoosterManager.setUp()
                context.bindService(Intent(context, BoosterService::class.java), BoosterManager.serviceConnection, 1)
                BoosterExecutors.cachedPool.execute(d_2(onSetUp, 29))
                BoosterManager.initialized = true
            }

            // Both values are read after the SDK branch, so they apply whether or not SDK setup
            // had to run.
            val token = DeviceToken.get(AppContext.getContext())
            val userId = UserSession.getInstance().getUserId()

            // With no user id yet, the booster listens for one to arrive, and verification below
            // runs only once both a user id and a token are present.
            if (TextUtils.isEmpty(userId) && !UserSession.getInstance().userIdListeners.contains(solteZo.userIdListener)) {
                UserSession.getInstance().userIdListeners.add(solteZo.userIdListener)
            }

            solteZo.logger.log(
                4,
                "startLogVerifyUser, token: ${if (TextUtils.isEmpty(token)) "" else "***"}, userId: $userId"
            )

            val verifyParams = LinkedHashMap<String, String>()
            verifyParams["is_debug"] = "0"
            BoosterTechReport.report("start_login_verify", verifyParams)

            // Without a user id or token, authentication is skipped and the setup flag is cleared,
            // so a later call runs verification again.
            if (userId == null || token == null) {
                GameListStore.setupStarted = false
            } else {
                // Authentication reports back through a BoosterCallbackAdapter that wraps the
                // booster store.
                BoosterManager.authenticate(0, userId, token, BoosterCallbackAdapter(solteZo))
                LOG.log(5, "initSolteZo:----ok---")
            }
        }

        // Only String values are copied into the game's own report map. Other value types from
        // reportParams are dropped, and existing keys in gameInfo.reportMap are overwritten.
        val reportMap = gameInfo.reportMap

        for ((key, value) in getReportMap()) {
            if (value is String) {
                reportMap[key] = value
            }
        }

        setupCallback.invoke()
    }

    fun describeKey(): String {
        return "key: ${GameInfoUtil.getGameName(gameInfo)}, hash: ${hashCode()}"
    }

    @Suppress("UNCHECKED_CAST")
    fun onConnecting(connectInfo: ConnectInfo) {
        val notifyLogger = BoosterStateNotifier.logger
        notifyLogger.log(3, "notifySolteZoStart, now: ${BoosterStateNotifier.state}")
        val notifyState = BoosterStateNotifier.state
        // Only the none or stop state leads to notifying. After the loop the state is start, so
        // later calls skip this block until closeAccelerate resets it.
        if (notifyState == NotifyState.none || notifyState == NotifyState.stop) {
            notifyLogger.log(3, "notifySolteZoStart, 通知所有开始")
            for (listener in BoosterStateNotifier.listeners) {
                val packageName = gameInfo.packageName
                val viewModel = listener.viewModel
                val viewModelLogger = viewModel.logger
                val gameName = gameInfo.gameName
                viewModelLogger.log(4, "start, $gameName 启动成功了.")
                // A view model already showing this game is skipped entirely, including the
                // preference write below.
                if (viewModel.lastGameName == gameName) {
                    viewModelLogger.log(4, "start, game not change. ignore refresh.")
                    continue
                }
                viewModel.lastGameName = gameName
                val gamesResult = viewModel.gamesResult
                // The game list is reordered only when the last result is a Success whose list
                // contains this package; the ordered list then replaces the value under a pageInit
                // event.
                if (gamesResult.value?.second !is SimpleResult.Success) {
                    viewModelLogger.log(5, "changeGamesResult, 加速成功, 但是之前的状态不对.")
                } else if (gamesResult.value == null) {
                    viewModelLogger.log(4, "changeGamesResult, 值为空.")
                } else {
                    val games = (gamesResult.value!!.second as SimpleResult.Success).data as List<ServiceGameInfo>
                    val packageNames = games.map { it.packageName }
                    if (!packageNames.contains(packageName)) {
                        viewModelLogger.log(4, "changeGamesResult, $packageName 没有包含在数组中.")
                    } else {
                        val orderedGames = BoosterViewModel.orderGames(games)
                        gamesResult.j(Pair(PageEvent.pageInit, SimpleResult.Success(orderedGames)))
                    }
                }
                // The boosted package name is saved once for each view model whose game changed.
                val preferences = AppContext.getPreferences()
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("boost_package_name", packageName)
                    editor.apply()
                }
            }
            BoosterStateNotifier.state = NotifyState.start
        }

        val machine = statusMachine
        machine.logger.log(4, GameInfoUtil.getGameName(machine.gameInfo) + " turn to connecting ")
        // The ConnectingBooster report, funnel step and toast happen only on the transition into
        // Connecting. Repeat calls just replace the status, so new delay, jitter and loss values
        // still reach listeners.
        if (machine.status !is Connecting) {
            val reportMap = machine.reportMapProvider.invoke()
            val params = GameReportParams.of(machine.gameInfo).toMutableMap()
            params.putAll(reportMap)
            GameReportParams.report("ConnectingBooster", params)
            FunnelReporter.report(FunnelStep.boost_successful)
            val context = AppContext.getAppContext()
            Toasts.show(context, context.resources.getString(R.string.started_successfully))
        }
        machine.status = Connecting(connectInfo.delay, connectInfo.jitter, connectInfo.loss)
        machine.notifyListeners.invoke()
    }

    /**
     * Receives the result of the VPN permission request. Any code other than RESULT_OK is a
     * rejection carrying that code. VpnService.prepare returning a non-null Intent means
     * permission is still missing even after OK.
     */
    fun startConnectAfterGeneratePermission(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            LOG.log(4, "startConnectAfterGeneratePermission: $resultCode")
            onConnectFailure(ConnectFailureReason.RejectVpnPermission(resultCode))
            return
        }

        if (VpnService.prepare(AppContext.getContext()) != null) {
            LOG.log(4, "startConnectAfterGeneratePermission: no VpnServicePermission")
            onConnectFailure(ConnectFailureReason.NoVpnPermission)
            return
        }

        // Without a booster store, a boost request for this package is sent instead of SDK setup;
        // BoosterStepHandler with argument 1 handles both its response and its error.
        if (currentBooster == null) {
            val onBoostResult = BoosterStepHandler(this, 1)
            val request = p3_2(5, false)
            request.b_3 = "acommunity_boost"
            val boostReq = BoostReq()
            boostReq.packageName = gameInfo.packageName
            request.c = boostReq
            val requestOption = RequestOption(9)
            request.f = o_2(requestOption, 13)
            request.l(BoostRsp::class.java, ResultCallback(onBoostResult, 27))
            val errorCallback = ErrorCallback(onBoostResult, 1)
            request.h = ErrorHandler(errorCallback, 19)
            request.n()
            return
        }

        // With a store present, setup runs and the ActionCallback continues once setup has been
        // started.
        initSolteZoAndGetSupportGames("startConnect ", ActionCallback(this, 28))
    }

    /**
     * Moves to Failure. A connecting session is first closed with CloseByFail, which makes
     * closeAccelerate tear down the SDK but leave the status for this method to set.
     */
    fun onConnectFailure(failureReason: ConnectFailureReason) {
        val machine = statusMachine
        if (machine.status is Connecting) {
            closeAccelerate(CloseByFail(failureReason))
        }

        val machineGameInfo = machine.gameInfo
        // The failure is reported on every call, while machine.reportFailure runs only when
        // entering Failure from another status.
        GameReportParams.reportFailure(machineGameInfo, machine.reportMapProvider.invoke(), failureReason)
        machine.logger.log(4, GameInfoUtil.getGameName(machineGameInfo) + " turn to " + failureReason.string() + " ")
        if (machine.status !is Failure) {
            machine.reportFailure(failureReason)
        }
        machine.status = Failure(failureReason)
        machine.notifyListeners.invoke()
    }

    /**
     * Starts or restarts acceleration. A Prepare status means a start is already waiting for
     * permission, so the call is dropped. Otherwise it computes a new connectHash, records the
     * source, reports StartBooster, and picks one of three paths based on what is connecting now.
     */
    fun startConnect(newStartSource: StartSolteZoSource, isNewStartSource: Boolean) {
        val machine = statusMachine

        if (machine.status is Prepare) {
            LOG.log(4, "self is Prepare, 忽略.")
            return
        }

        var userId = UserSession.getInstance().getUserId()
        // With no user id, the cached alsara is used; it is read from preferences once and kept on
        // the session, and an empty string is stored when none exists.
        if (userId == null || userId.length == 0) {
            val session = UserSession.getInstance()
            var cached = session.cachedAlsara
            if (cached == null) {
                cached = AppContext.getAppContext().getSharedPreferences("app_acc_sp", 0)
                    .getString("key_alsara_cache", "")
                session.cachedAlsara = cached
            }
            userId = cached
        }

        // The random UUID keeps each attempt's hash distinct, even for the same user within the
        // same millisecond.
        val timestamp = System.currentTimeMillis().toString()
        val hashSource = "$userId${UUID.randomUUID()}$timestamp"

        // Hex-encoded SHA-1 of user id, random UUID and timestamp
        var hash: String? = null
        var messageDigest: MessageDigest?
        try {
            // The MessageDigest is created once and cached on Sha1; if SHA-1 is unavailable, the
            // cached value stays null.
            if (Sha1.digest == null) {
                var instance: MessageDigest?
                try {
                    instance = MessageDigest.getInstance("SHA-1")
                } catch (e: Exception) {
                    instance = null
                }
                Sha1.digest = instance
            }
            messageDigest = Sha1.digest
        } catch (e: Exception) {
            messageDigest = null
        }
        val bytes = hashSource.toByteArray(Charset.defaultCharset())
        if (messageDigest != null) {
            val digest = messageDigest.digest(bytes)
            // Each byte becomes two hex characters, so a 20-byte SHA-1 digest gives 40 characters.
            // Example: byte 0xAB masks to 171; 171 ushr 4 is 10 and 171 and 0xf is 11, selecting
            // entries 10 and 11 of Sha1.hexDigits.
            val chars = CharArray(digest.size * 2)
            for (index in digest.indices) {
                val value = digest[index]
                val charIndex = index * 2
                val hexDigits = Sha1.hexDigits
                chars[charIndex] = hexDigits[(value.toInt() and 0xff) ushr 4]
                chars[charIndex + 1] = hexDigits[value.toInt() and 0xf]
            }
            hash = String(chars)
        }

        connectHash = hash!!

        BoosterConfig.log(GameInfoUtil.getGameName(gameInfo), gameInfo.terminalList, ConnectStep.startConnect)

        // startSource is updated before reporting, so StartBooster carries the new source.
        this.startSource = newStartSource

        LOG.log(4, "startConnect, 是否刷新: $isNewStartSource")

        // A refresh drops all earlier report parameters; the map is refilled from an empty map, so
        // it ends up empty.
        if (isNewStartSource) {
            val emptyParams = emptyMap<String, Any>()
            LOG.log(4, "setReportMap, 绑定新的参数为: $emptyParams")
            reportParams.clear()
            reportParams.putAll(emptyParams)
        }

        val reportMap = getReportMap()
        val params = GameReportParams.of(gameInfo).toMutableMap()
        params.putAll(reportMap)
        GameReportParams.report("StartBooster", params)
        FunnelReporter.report(FunnelStep.boost_star)

        LOG.log(4, "startConnect, 准备启动")

        // The factory's currently connecting manager decides the path: none, the same game, or a
        // different game.
        val connectingManager = BoosterManagerFactory.getConnecting()

        if (connectingManager == null) {
            // When nothing is connecting, the machine turns to Prepare, which makes later
            // startConnect calls return early, and the VPN permission request continues through
            // BoosterStepHandler with argument 0.
            machine.turnToPrepare()
            VpnPermissionRequest.request(AppContext.getContext(), gameInfo.packageName, BoosterStepHandler(this, 0))
            return
        }

        val connectingGameInfo = connectingManager.gameInfo
        LOG.log(
            4,
            "startConnect, 链接中的游戏: ${GameInfoUtil.getGameName(connectingGameInfo)}. self: ${describeKey()} "
        )

        // Games are matched by the name from GameInfoUtil, not by object identity. The running
        // connection is stopped and DelayedTask runs on the main handler 500 ms later.
        if (GameInfoUtil.getGameName(connectingGameInfo) == GameInfoUtil.getGameName(gameInfo)) {
            BoosterManagerFactory.stopConnecting()
            MainHandler.get().postDelayed(DelayedTask(this, 19), 500L)
            return
        }

        // dialogRef is passed to both callbacks given to the dialog call below, so they share one
        // reference holder.
        val dialogRef = Ref.ObjectRef<Any>()
        val top = ActivityStack.getTopActivity()
        // With no activity on top, no dialog appears and the status is left unchanged, so this
        // start attempt ends here.
        if (top == null) {
            LOG.log(5, "需要切换节点是, 栈顶 Activity 为空, do noting")
        } else {
            val connectingGameLab = connectingGameInfo.gameName
            val thisGameLab = gameInfo.gameName

            LOG.log(4, "startConnect, connectingGameLab: $connectingGameLab, thisGameLab: $thisGameLab")

            // If either game name is empty, a fixed notice is used; otherwise the template
            // receives the connecting game's name first and this game's name second.
            val noticeMes: String = if (connectingGameLab.length == 0 || thisGameLab.length == 0) {
                top.getString(R.string.change_connecting_game_notice_back)
            } else {
                String.format(top.getString(R.string.change_connecting_game_notice), connectingGameLab, thisGameLab)
            }

            com.bumptech.glide.e_2.L(noticeMes, top, ActionCallback(dialogRef, 27), DialogAction(3, dialogRef, this))
        }
    }

    /**
     * Ends acceleration for this game. It marks BoosterStateNotifier stopped, tears down the SDK
     * session when one is connecting or preparing, and, except for CloseByFail, reports
     * StopBooster and moves to Close.
     */
    fun closeAccelerate(closeReason: CloseReason) {
        val notifyLogger = BoosterStateNotifier.logger
        notifyLogger.log(3, "notifySolteZoStop, now: ${BoosterStateNotifier.state}")
        // Only a started notifier moves to stop, which lets the next onConnecting notify the view
        // models again.
        if (BoosterStateNotifier.state == NotifyState.start) {
            notifyLogger.log(3, "notifySolteZoStart, 通知所有关闭")
            for (listener in BoosterStateNotifier.listeners) {
                listener.viewModel.logger.log(4, "stop, " + gameInfo.gameName + " 启动成功了.")
            }
            BoosterStateNotifier.state = NotifyState.stop
        }

        LOG.log(4, "closeAccelerate, now status: ${statusMachine.status}")
        val currentStatus = statusMachine.status
        // SDK teardown needs both a connecting or preparing status and a booster store; a closed
        // or failed status skips it.
        if ((currentStatus is Connecting || currentStatus is Prepare) && currentBooster != null) {
            Log2.debug(
                "HuHuSolteZoLog|SolteZoLog",
                "closeAccelerate, 关闭加速器, " + GameInfoUtil.getGameName(gameInfo)
            )
            // The stored connect handler and runnable are dropped before the cancel is reported
            // and the service is stopped.
            BoosterManager.connectHandler = null
            BoosterManager.connectRunnable = null

            // A started session is reported as a failure with code 10003 and the message Cancel
            // Accelerate.
            if (BoosterManager.started) {
                BoosterManager.reportFailure(10003, "Cancel Accelerate")
            }

            val service = BoosterManager.boosterService
            // With the VPN running, the heartbeat executor is shut down and its field cleared,
            // then ServiceTask with argument 1 runs on the single-thread pool.
            if (service != null && service.vpnRunning) {
                val executorService = service.heartbeatExecutor
                executorService?.shutdownNow()
                service.heartbeatExecutor = null
                BoosterExecutors.singleThreadPool.execute(ServiceTask(service, 1))
            }
        }

        // CloseByFail is left to onConnectFailure, which sets Failure after this returns. Any
        // other reason is reported with its class's simple name as close_reason.
        if (closeReason !is CloseByFail) {
            val machine = statusMachine
            val machineGameInfo = machine.gameInfo
            machine.logger.log(4, GameInfoUtil.getGameName(machineGameInfo) + " turn to close,reason: " + closeReason.string())
            val reportMap = machine.reportMapProvider.invoke()
            val params = GameReportParams.of(machineGameInfo).toMutableMap()
            params.putAll(reportMap)
            params["close_reason"] = closeReason.javaClass.simpleName
            GameReportParams.report("StopBooster", params)
            machine.status = Close(closeReason)
            machine.notifyListeners.invoke()
        }
    }
}
