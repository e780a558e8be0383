package app.config

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.init.SplashAdCallback
import app.log.VerificationLogger
import app.minigame.loading.MainActionRunner
import app.monitor5.MessagingClient
import app.monitor5.SplashConfig
import com.obsator.SplashActivity
import splash.SplashLifecycleTask
import splash.SplashLoadTask
import java.lang.ref.WeakReference
import java.util.ArrayList

// 开屏广告控制器; 以两个字符串构造时只保存监控配置和上报指标列表
class SplashAdController {

    val logger: Any
    val activityRef: Any
    var containerRef: Any? = null
    val config: Any
    val handler: Any
    var pendingAction: Any? = null
    var source: Any? = null
    var name: Any? = null
    var state: Int = 0
    var lastError: Any? = null
    var loaded: Boolean = false
    var showing: Boolean = false
    var enabled: Boolean = false
    var adView: Any? = null
    val expiryMs: Long
    var pending: Any? = null

    /**
     * Activity and container are held weakly so the controller does not keep the splash screen
     * alive. baseLogFile becomes the initial state.
     */
    constructor(activity: SplashActivity?, container: ViewGroup, timeoutMs: Long, cacheKey: SplashAdCallback?, filePath: SplashAdCallback?, logFile: SplashAdCallback?, baseLogFile: Int) {
        expiryMs = timeoutMs
        state = baseLogFile
        logger = VerificationLogger("SplashAdController|SplashAdHelper")
        activityRef = WeakReference(activity)
        containerRef = WeakReference(container)
        pendingAction = cacheKey
        source = filePath
        name = logFile
        handler = Handler(Looper.getMainLooper())
        config = SplashLoadTask(this, 0)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(tag: String, label: String) {
        containerRef = null
        pendingAction = null
        source = "unknown"
        name = "Unknown"
        state = HostState.DEFAULT
        lastError = null
        loaded = true
        showing = true
        enabled = true
        adView = null
        // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
        expiryMs = 30 * 60 * 1000L
        pending = ArrayList<Any>()
        logger = tag
        activityRef = label
        val resolvedConfig = SplashConfig().apply {
            fileTypeMask = MessagingClient.fileTypeMask
            timeoutMillis = MessagingClient.timeoutMillis
            cacheMask = MessagingClient.cacheMask
            enabled = true
        }
        resolvedConfig.ready = true
        resolvedConfig.reportEnabled = true
        resolvedConfig.cacheKey = null
        resolvedConfig.logFile = null
        config = resolvedConfig
        synchronized(resolvedConfig) {
            resolvedConfig.ready = true
        }
        resolvedConfig.prepare()
        resolvedConfig.load()
        resolvedConfig.setCallback(null)
        resolvedConfig.setListener(null)
        // Metric names reported by this form, in insertion order.
        handler = ArrayList<String>()
        (handler as ArrayList<String>).add("looper_metric")
        (handler as ArrayList<String>).add("looper_stack")
        (handler as ArrayList<String>).add("launch_metric")
        (handler as ArrayList<String>).add("memory_quantile")
        (handler as ArrayList<String>).add("sub_memory_quantile")
        (handler as ArrayList<String>).add("activity_leak")
        (handler as ArrayList<String>).add("big_bitmap")
        (handler as ArrayList<String>).add("net_quality")
        (handler as ArrayList<String>).add("java_memory_ceiling_hprof")
        (handler as ArrayList<String>).add("page_launch")
        (handler as ArrayList<String>).add("custom_event")
    }

    /**
     * Acts only before loading completes. The string constructor sets loaded to true, so there
     * this does nothing.
     */
    fun dispatchPending() {
        if (!loaded) {
            val action = pendingAction as SplashAdCallback?
            runOnMain(SplashLifecycleTask(this, 1))
            action?.invoke()
        }
    }

    fun runOnMain(action: () -> Unit) {
        // Already on the main thread, so the action runs synchronously instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        (handler as Handler).post(MainActionRunner(14, action))
    }

}
