// Roles of BoosterManager that nothing builds or calls, set aside unchanged (out of the build).
package app.booster

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import androidx.appcompat.app.c0_2
import app.monitor.StackTraceTrimmer
import app.util.GameListHandler
import app.network.AppHelper
import app.holder.ResponseCallback
import app.click.TaskRunnable
import app.booster.network.ApiClient
import app.booster.network.BoosterExecutors
import app.booster3.BoosterReporter
import app.booster3.AccelerateRequests
import app.booster3.NetworkMonitor
import app.result.SetupCallback
import app.ui.delegates.SetupResponse
import app.wup.WupCache
import app.wup.WupClient
import app.wup.WupConfig
import app.wup.WupEnv
import app.wup.WupLog
import com.seldenia.booster.dto.StartAccRes

/**
 * Another version's members of BoosterManager: the wup network set-up (nothing calls initNetwork),
 * the setup-config request (the program sends GetSetupConfig through HuHuSolteZo.setupRequest),
 * a stats reporter nothing reads, and the start-acc callback object (the program hands
 * AccelerateRequests.startAccelerate a StartAccRetryCallback).
 */
object BoosterManagerRoles {
    val statsReporter = StatsReporter()

    fun initNetwork() {
        val monitor = StackTraceTrimmer(6)
        val extension = GameListHandler(28)
        val ctx = context
        val builder = WupConfig()
        builder.cacheDir = null
        builder.extension = null
        builder.monitor = null
        builder.userAgent = ""
        builder.context = ctx
        builder.official = true
        builder.userAgent = "adr&" + channel + "&official&" + Build.VERSION.SDK_INT
        builder.extension = extension
        builder.cacheDir = context.cacheDir.absolutePath
        builder.monitor = monitor
        // The builder fields are copied one by one into a second WupConfig, and only this copy is
        // handed to the client and stored in WupEnv.config.
        val config = WupConfig()
        config.context = builder.context
        config.official = builder.official
        config.cacheDir = builder.cacheDir
        config.extension = builder.extension
        config.monitor = builder.monitor
        config.userAgent = builder.userAgent
        val client = WupClient.getInstance()
        // Initialization runs under the client's lock and behind WupClient.initialized, so a
        // repeated call does not register a second connectivity receiver or start the client
        // twice.
        synchronized(client) {
            if (!WupClient.initialized) {
                val appContext = config.context
                client.monitor = config.monitor
                WupLog.get()
                client.official = config.official
                try {
                    WupLog.get()
                } catch (e: Throwable) {
                    WupLog.get()
                }
                WupEnv.config = config
                WupEnv.extension = config.extension
                if (config.official) {
                    WupEnv.host = "gateway.example"
                } else {
                    WupEnv.host = "relay.example"
                }
                WupEnv.baseUrl = "https://" + WupEnv.host
                client.context = appContext
                client.task = TaskRunnable(3)
                client.cache = WupCache(appContext, config.cacheDir)
                val looper = WupClient.workerThread.looper
                client.handler = androidx.appcompat.app.f(client, looper, 10)
                client.prepare()
                client.start()
                val networkCallback = AppHelper(client)
                val receiver = c0_2(4)
                receiver.b = networkCallback
                appContext.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                // The flag is set only after the receiver is registered. If any earlier step
                // throws, the next call tries the whole setup again.
                WupClient.initialized = true
            }
        }
        // This task is posted on every call, including calls where the client was already
        // initialized.
        BoosterExecutors.executor.execute(androidx.compose.ui.platform.d_2(18))
    }

    fun requestSetupConfig(callback: SetupCallback, source: String = "setup") {
        if (!NetworkMonitor.isConnected()) {
            callback.onFailure("no network", false)
            return
        }
        // setupState moves from its initial -1 to 1 only after the connectivity check passes, so
        // an offline call leaves it unchanged.
        setupState = 1
        BoosterReporter.trackEvent("huhubooster.init_callapi", null)
        val response = SetupResponse(11, callback, source)
        val params = AccelerateRequests.commonParams()
        val url = ApiClient.setupUrl()
        val body = ApiClient.gson.toJson(params)
        ApiClient.post(url, body, mapOf("X-CMD" to "GetSetupConfig"), ResponseCallback(response, 26))
    }

    fun requestStartAccCallback(time: Long) {
        var nextInterval: Long = 1000
            object : StartAccCallback {
                override fun onSuccess(res: StartAccRes) {
                    // A successful start does not launch the service here. It stores the response
                    // that notifyProgress later dereferences with !!.
                    phase = 20
                    nextInterval = 0
                    startAccRes = res
                }

                override fun onOtherFailure(res: StartAccRes) {
                    nextInterval += 100
                    notifyProgressIfStarted()
                }

                override fun onNeedUpgrade(res: StartAccRes) {
                    val intervalMs = SystemClock.elapsedRealtime() - time
                    // If the upgrade response took more than 800 ms, the interval becomes 0.
                    // Otherwise it becomes 1000 ms.
                    nextInterval = if (intervalMs > 800) 0L else 1000L
                    // When reading the link from exts throws, the report falls back to the
                    // exception message plus the formatted exts, so the failure is still sent.
                    try {
                        reportFailure(StartAccConstant.accForceUpdate, "start acc upgrade required: ${JsonPathExtractor.extract<Any>(res.exts, "link", "")}")
                    } catch (e: Exception) {
                        reportFailure(StartAccConstant.accForceUpdate, "start acc upgrade required: " + e.message + " " + GsonFactory.formatted(res.exts as Any))
                    }
                }

                override fun onGeoIpRequired(res: StartAccRes) {
                    nextInterval = 5000
                    mainHandler.post(StartAccFileTask(0))
                    reportFailure(StartAccConstant.accGeoipNeedUpgrade, "geoip upgrade required")
                }

                override fun onOtherError(msg: String) {
                    nextInterval += 500
                    notifyProgressIfStarted()
                }
            }
    }
}
