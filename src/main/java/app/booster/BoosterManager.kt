/*
 * Drives one acceleration attempt. It holds the shared session and game state, reports each step
 * and failure with the elapsed time and a progress value, and turns a JSON config template plus
 * the start-acc response into the config file the service reads. A run begins once started is true
 * and startTime is set. authenticate and requestStartAcc call out to the request layer, whose
 * results come back through callbacks. When phase reaches 11 and SetupLoader has loaded,
 * notifyProgressIfStarted calls notifyProgress, which rewrites configJson, writes config.json
 * under BoosterConfig.rootDir and starts BoosterService, while reportFailure ends the run by
 * clearing the start state.
 */
package app.booster

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.compose.foundation.lazy.layout.d0_2

import com.google.gson.JsonParser
import com.seldenia.booster.BoosterService
import com.seldenia.booster.dto.Attrs
import com.seldenia.booster.dto.GameInfo
import com.seldenia.booster.dto.StartAccRes
import com.seldenia.booster.dto.User
import com.seldenia.booster.dto.Vnext

import app.log.TaggedLog
import app.booster.network.ApiClient
import app.booster.network.SessionStore
import app.booster.network.BoosterExecutors
import app.booster3.BoosterReporter
import app.booster3.AccelerateRequests
import app.booster3.ConnectivityHolder
import accel.AccCallback
import app.booster5.BoosterSettings
import app.booster5.PingResultHandler
import app.callback.NetworkStateListener
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.utils.BoosterGlobals
import kotlin.jvm.internal.Ref

import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.roundToInt

object BoosterManager {

    /**
     * Copied into the user attrs each time the outbound is rewritten.
     */
    @JvmField
    var hostApp = ""
    @JvmField
    var clientId = ""
    @JvmField
    var channel = ""
    // The API base URL ApiClient uses when set; unset, ApiClient falls back to its default.
    @Volatile
    var portalBaseUrl: String? = null
    /**
     * Must be set before notifyProgress reaches the service start, or the lateinit access throws.
     */
    lateinit var context: Context
    var boosterService: BoosterService? = null

    @Volatile
    var initialized = false
    /**
     * Must parse as a JSON object; notifyProgress replaces it with the rewritten text, so a second
     * call starts from the already filled config.
     */
    var configJson = ""
    /**
     * Sent as node_id in every report and written into the user attrs; a non-empty region in
     * boost_config replaces it.
     */
    @Volatile
    @JvmField
    var region = ""
    /**
     * Must be set before reportFailure or notifyProgressIfStarted run, since both post to it.
     */
    @JvmStatic
    lateinit var mainHandler: Handler
    /**
     * Gets onAccelerationFailed on the main thread; it is read when the posted task runs, so a
     * listener cleared in between gets nothing.
     */
    @Volatile
    @JvmField
    var callback: NetworkStateListener? = null
    @JvmField
    var callbackHolder: PingResultHandler? = null
    /**
     * authenticate stores the uid here and the token in customPort before the network check, so
     * both stay set even when that check fails.
     */
    @Volatile
    @JvmField
    var customAddress = ""
    @Volatile
    @JvmField
    var customPort = ""
    @Volatile
    @JvmField
    var setupState = -1
    /**
     * Counts half as much as phase in getProgress; set to 100 once setup has loaded.
     */
    @Volatile
    var stepProgress = 0
    /**
     * notifyProgressIfStarted acts on 11, notifyProgress sets 20, and reportFailure resets it to
     * 0.
     */
    @Volatile
    @JvmField
    var phase = 0
    /**
     * Gates every report and the service start; reportFailure clears it.
     */
    @Volatile
    @JvmField
    var started = false
    /**
     * Key into gameInfos and the "game" extra for the service; boost_config can replace it.
     */
    @Volatile
    @JvmField
    var gamePackage = ""
    @Volatile
    @JvmField
    var gameId = ""
    /**
     * Passed to the service as "ext_pkg"; a non-empty list from boost_config replaces the whole
     * list.
     */
    @Volatile
    var extPackages = CopyOnWriteArrayList<String>()
    /**
     * notifyProgress needs this non-null and throws otherwise; reportFailure clears it.
     */
    @Volatile
    @JvmField
    var startAccRes: StartAccRes? = null

    /**
     * Holds a SystemClock.elapsedRealtime value, since each report subtracts it from that clock.
     */
    var startTime = 0L
    @JvmField
    var lastTime = 0L

    /**
     * Keyed by package name; notifyProgress reads the global flag and the fallback ext_pkg from
     * it.
     */
    @JvmField
    val gameInfos = LinkedHashMap<String, GameInfo>()

    /**
     * Rounds phase plus half of stepProgress: phase 11 with stepProgress 100 gives 61, and phase 0
     * with stepProgress 1 gives 0.5, which rounds up to 1.
     */
    fun getProgress(): Int = (phase + stepProgress * 0.5).roundToInt()

    /**
     * False when no service object is held; otherwise the service's own vpnStarted flag.
     */
    fun isServiceRunning(): Boolean {
        val service = boosterService
        if (service != null) {
            return service.vpnStarted
        }
        return false
    }

    /**
     * Fails fast on an empty token or on no network, reporting false through onSessionResult;
     * otherwise it tracks an auth event and asks AccelerateRequests for a session id.
     */
    @JvmStatic
    fun authenticate(type: Int, uid: String, token: String, callback: AccCallback) {
        if (TextUtils.isEmpty(token)) {
            callback.onSessionResult("token is empty string", false)
            return
        }
        customAddress = uid
        customPort = token
        if (!ConnectivityHolder.isNetworkAvailable()) {
            callback.onSessionResult("no network", false)
            return
        }
        BoosterReporter.INSTANCE.track("huhubooster.auth", null)
        AccelerateRequests.requestSessionId(token, d0_2(type, uid, token, callback))
    }

    /**
     * Sends a step event only during a run, with the time since startTime, the entry address held
     * in BoosterConfig.tag, the code i, the progress and the region.
     */
    @JvmStatic
    fun reportStep(i: Int, msg: String) {
        if (started) {
            val totalMs = SystemClock.elapsedRealtime() - startTime
            BoosterReporter.INSTANCE.track("huhubooster.startacc_step",
                mapOf(
                    "booster_cost_time" to totalMs,
                    "booster_msg" to msg,
                    "booster_acc_entry_ip" to BoosterConfig.tag,
                    "booster_error_code" to i,
                    "booster_progress" to getProgress(),
                    "node_id" to region))
        }
    }

    /**
     * Does nothing unless a run is started; the retry callback gets this request's start time, a
     * fresh counter and the first delay, and the request uses the current game, package, region
     * and session id.
     */
    @JvmStatic
    fun requestStartAcc() {
        if (!started) return
        val time = SystemClock.elapsedRealtime()
        // nextInterval is the first retry delay; StartAccRetryCallback doubles it on each retry.
        var nextInterval: Long = 1000
        reportStep(1012, "request start acc")
        AccelerateRequests.startAccelerate(
            gameId,
            gamePackage,
            region,
            SessionStore.getSessionId(),
            true,
            StartAccRetryCallback(Ref.IntRef(), time, Ref.LongRef().apply { element = nextInterval }))
    }

    /**
     * Reports once per run, because the first call clears started and a repeat is ignored. Any
     * message containing the exact, case-sensitive text ENOSPC is reported as code 10002 instead
     * of i.
     */
    fun reportFailure(i: Int, msg: String) {
        if (started) {
            val totalMs = SystemClock.elapsedRealtime() - startTime
            var errorCode = i
            if (msg.contains("ENOSPC", false)) {
                errorCode = 10002
            }
            BoosterReporter.INSTANCE.track("huhubooster.startacc_fail",
                mapOf(
                    "booster_cost_time" to totalMs,
                    "booster_msg" to msg,
                    "booster_acc_entry_ip" to BoosterConfig.tag,
                    "booster_error_code" to errorCode,
                    "booster_progress" to getProgress(),
                    "node_id" to region))
            // Progress is zeroed and posted before started is cleared, because
            // notifyProgressIfStarted posts nothing once started is false.
            phase = 0
            stepProgress = 0
            notifyProgressIfStarted()
            // errorCode and msg are captured now, so the listener sees the same values that were
            // reported.
            mainHandler.post { callback?.onAccelerationFailed(errorCode, msg) }
            started = false
            startAccRes = null
            extPackages.clear()
        }
    }

    /**
     * Despite its name, it builds and writes the run's config and starts the service; it needs
     * startAccRes to be set.
     */
    fun notifyProgress() {
        // probe upward until a free local port is found for the proxy inbound
        while (true) {
            val serverSocket: ServerSocket
            try {
                // Each port that fails to bind moves proxyPort up by one, so a busy p leads to a
                // try on p+1. The socket only tests the bind and is closed at once, and the
                // inbound later gets the final value.
                serverSocket = ServerSocket(BoosterConfig.proxyPort)
            } catch (e: IOException) {
                BoosterConfig.proxyPort++
                continue
            }
            try {
                serverSocket.close()
            } catch (e: Exception) {}
            break
        }
        val portMsg = "local port is ${BoosterConfig.proxyPort}"
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.info("hy_acc_" + "HuHuSolteZo", portMsg)
        } else {
            Log.i("HuHuSolteZo", portMsg)
        }
        val json = configJson
        val res = startAccRes!!
        val game = gameId
        val node = region
        val root = JsonParser.parseString(json).asJsonObject
        // fill in the first outbound's server and user from the start-acc response
        if (root.has("outbounds")) {
            val outbounds = root.getAsJsonArray("outbounds")
            if (outbounds != null && outbounds.size() > 0) {
                val outbound = outbounds.get(0).asJsonObject
                if (outbound.has("settings")) {
                    val settings = outbound.getAsJsonObject("settings")
                    if (settings.has("vnext")) {
                        val vnextArray = settings.getAsJsonArray("vnext")
                        if (vnextArray != null && vnextArray.size() > 0) {
                            val gson = ApiClient.gson
                            // Only the first vnext entry of the first outbound is rewritten; each
                            // forced value from BoosterSettings wins over the response when it is
                            // non-empty.
                            val vnext = gson.fromJson(vnextArray.get(0).asJsonObject, Vnext::class.java)!!
                            val address = BoosterSettings.forceAddress
                            vnext.address = if (address.isEmpty()) res.client_config.ip else address
                            // A non-numeric forcePort makes toInt throw NumberFormatException.
                            vnext.port = if (BoosterSettings.forcePort.isEmpty()) res.client_config.port
                                else BoosterSettings.forcePort.toInt()
                            // The address chosen here is what later reports send as
                            // booster_acc_entry_ip.
                            BoosterConfig.tag = vnext.address
                            val sessionId = SessionStore.getSessionId()
                            val users = vnext.users
                            val defaultFlow = "xtls-rprx-vision"
                            // An existing first user is updated in place and any others are kept;
                            // with no users, a list holding one new user is created. Either way
                            // the id falls back to the session id and the email to the device id.
                            if (users != null && users.isNotEmpty()) {
                                val attrs = Attrs()
                                attrs.game = game
                                attrs.region = node
                                attrs.hostApp = hostApp
                                users[0].attrs = attrs
                                val flow = BoosterSettings.forceFlow
                                users[0].flow = if (flow.isNotEmpty()) flow else defaultFlow
                                val userId = BoosterSettings.forceId
                                users[0].id = if (userId.isNotEmpty()) userId else sessionId
                                val email = BoosterSettings.forceEmail
                                users[0].email = if (email.isEmpty()) com.seldenia.booster.utils.SessionStore.deviceId() else email
                            } else {
                                vnext.users = ArrayList()
                                val user = User()
                                val attrs = Attrs()
                                attrs.game = game
                                attrs.region = node
                                attrs.hostApp = hostApp
                                val userId = BoosterSettings.forceId
                                user.id = if (userId.isNotEmpty()) userId else sessionId
                                val flow = BoosterSettings.forceFlow
                                user.flow = if (flow.isNotEmpty()) flow else defaultFlow
                                user.attrs = attrs
                                val email = BoosterSettings.forceEmail
                                user.email = if (email.isEmpty()) com.seldenia.booster.utils.SessionStore.deviceId() else email
                                (vnext.users as MutableList<User>).add(user)
                            }
                            // The edited object is written back into the array, because fromJson
                            // built a separate object rather than a view of the tree.
                            vnextArray.set(0, gson.toJsonTree(vnext))
                        }
                    }
                }
            }
        }
        if (root.has("outbounds")) {
            val outbounds = root.getAsJsonArray("outbounds")
            if (outbounds != null && outbounds.size() > 0) {
                val outbound = outbounds.get(0).asJsonObject
                if (outbound.has("streamSettings")) {
                    val streamSettings = outbound.getAsJsonObject("streamSettings")
                    if (streamSettings.has("tlsSettings")) {
                        val tlsSettings = streamSettings.getAsJsonObject("tlsSettings")
                        // The server name is replaced only when the template already has the key;
                        // a template without it gets none added.
                        if (tlsSettings.has("serverName")) {
                            val overrideName = BoosterSettings.forceServer
                            val serverName = if (overrideName.isEmpty()) res.client_config.server_name else overrideName
                            tlsSettings.remove("serverName")
                            tlsSettings.addProperty("serverName", serverName)
                        }
                    }
                }
            }
        }
        // The log level is forced to info whenever a log section exists.
        if (root.has("log")) {
            val log = root.getAsJsonObject("log")
            log.remove("loglevel")
            log.addProperty("loglevel", "info")
        }
        if (root.has("inbounds")) {
            val inbounds = root.getAsJsonArray("inbounds")
            if (inbounds != null && inbounds.size() > 0) {
                val inbound = inbounds.get(0).asJsonObject
                if (inbound.has("port")) {
                    inbound.remove("port")
                }
                // The inbound always gets the port found by the probe above, whether or not the
                // template had one.
                inbound.addProperty("port", BoosterConfig.proxyPort)
            }
        }
        val routing = res.boost_config?.routing
        if (routing != null) {
            // If serialization throws, the template's routing has already been removed, so the
            // config goes out with none.
            try {
                root.remove("routing")
                // routing is stored as a nested object.
                root.add("routing", ApiClient.gson.toJsonTree(routing))
            } catch (e: Exception) {}
        }
        configJson = root.toString()
        // Only non-empty values from boost_config replace the game, region and package, so empty
        // fields keep what the run started with.
        val boostConfig = startAccRes!!.boost_config
        if (boostConfig != null) {
            if (boostConfig.game_id.isNotEmpty()) {
                gameId = boostConfig.game_id
            }
            if (boostConfig.region.isNotEmpty()) {
                region = boostConfig.region
            }
            if (boostConfig.`package`.isNotEmpty()) {
                gamePackage = boostConfig.`package`
            }
            if (boostConfig.ext_pkg.isNotEmpty()) {
                extPackages.clear()
                extPackages.addAll(boostConfig.ext_pkg)
            }
            // The server's enable_ipv6 flag is stored in BoosterConfig.isRunning and its mode in
            // BoosterConfig.status, where a mode of 1 later forces the global extra.
            BoosterConfig.isRunning = boostConfig.enable_ipv6
            BoosterConfig.status = boostConfig.mode
            boostConfig.observatory?.let {
                // One probe URL fills both probeUrl and fallbackProbeUrl; probing is enabled only
                // when probe_times is above zero.
                if (it.probe_url.isNotEmpty()) {
                    BoosterConfig.probeUrl = it.probe_url
                    BoosterConfig.fallbackProbeUrl = it.probe_url
                }
                BoosterConfig.probeTimeoutSeconds = it.probe_interval
                BoosterConfig.maxRetries = it.probe_times
                BoosterConfig.probeEnabled = it.probe_times > 0
            }
        }
        reportStep(1021, "start acc config parse finish")
        // The file is written even if started has turned false meanwhile; the service is started
        // only while started is still true.
        BoosterGlobals.writeFileIfChanged(File(BoosterConfig.rootDir, "config.json"), configJson)
        if (started) {
            reportStep(1022, "start acc config write file finish")
            // Moving phase to 20 keeps the next notifyProgressIfStarted from calling back into
            // this method, which it does only at phase 11.
            phase = 20
            mainHandler.post { notifyProgressIfStarted() }
            val serviceIntent = Intent(context.applicationContext, BoosterService::class.java)
            serviceIntent.putExtra("game", gamePackage)
            val gameInfo = gameInfos[gamePackage]
            // global when the game is marked global or the mode is 1
            val isGlobal = gameInfo?.global ?: false
            serviceIntent.putExtra("global", isGlobal || BoosterConfig.status == 1)
            // The list from boost_config takes priority; the game's own ext_pkg is used only when
            // that list is empty.
            if (extPackages.isNotEmpty()) {
                serviceIntent.putStringArrayListExtra("ext_pkg", ArrayList(extPackages))
            } else {
                val ep = gameInfos[gamePackage]?.ext_pkg
                if (ep != null) {
                    serviceIntent.putStringArrayListExtra("ext_pkg", ArrayList(ep))
                }
            }
            // From API 26 on, a service started from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT < 26) {
                context.applicationContext.startService(serviceIntent)
            } else {
                context.applicationContext.startForegroundService(serviceIntent)
            }
        }
    }

    /**
     * Posts the current progress to the main thread. Under the object's lock it then runs
     * notifyProgress when phase is 11 and SetupLoader has loaded, so two callers cannot run
     * notifyProgress at the same time.
     */
    fun notifyProgressIfStarted() {
        if (started) {
            val progress = getProgress()
            mainHandler.post(StartAccProgressTask(progress))
            synchronized(this) {
                if (phase == 11 && SetupLoader.getInstance().hasLoaded()) {
                    // Setting stepProgress to 100 first makes the reports sent during
                    // notifyProgress show setup as complete, e.g. 11 + 50 = 61.
                    stepProgress = 100
                    notifyProgress()
                }
            }
        }
    }
}
