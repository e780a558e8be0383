/*
 * Drives the one-time silent pre-download of the plugin module. schedule posts a single task to
 * the main-thread handler, and pendingTask rejects a second task while one is queued.
 * executeDownload checks install state, battery, storage and WiFi, then either ends the process or
 * registers a WifiCallback. The callback's onAvailable hops back to the main handler and runs
 * onWifiAvailable. Every ending path sets preDownloadDone and unregisters the listener, so at most
 * one download start happens per process.
 */
package com.tencent.minigame_bridge

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.BatteryManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import java.util.concurrent.atomic.AtomicReference

/**
 * 动态化模块静默预下载控制器（dfm_bridge 层）。
 *
 * 调用 [schedule] 触发，前置校验全部满足时静默下载插件模块。
 *
 * ## 前置校验（全部满足才允许下载，任一不满足则放弃或等待）
 *
 * | 校验项 | 实现方式 | 不通过行为 |
 * |------|---------|-----------|
 * | 已安装 | SplitInstallManagerProvider 检查目标模块是否已安装 | 满足时跳过下载 |
 * | WiFi | ConnectivityManager.NetworkCallback 监听 WiFi 连接，记录 callback 引用 | 注册监听器，WiFi 出现时在回调中重新执行校验 |
 * | 电量 ≥ 50% | BatteryManager.EXTRA_LEVEL / SCALE | 直接放弃 |
 * | 可用存储 ≥ 1GB | `StatFs`（data partition 剩余可用字节） | 直接放弃 |
 *
 * ## WiFi 时机处理
 * - **WiFi 已连接**：三项校验（电量 + 存储 + 已安装）全部通过 → 静默开始下载
 * - **WiFi 未连接**：电量/存储/已安装通过则注册 NetworkCallback 监听
 * - WiFi 连接事件 → 在主线程重新执行三项校验 → 全部通过才下载（电量可能已变化）
 *
 * ## 生命周期
 * - **单例**：`object` 全局唯一，无需外部管理
 * - **WiFi 监听自治**：内部持有 NetworkCallback 引用，WiFi 已连接时立即开始下载不留监听；
 *   未连接则注册监听，WiFi 出现并完成校验后注销
 * - **幂等**：重复 schedule 只执行一次
 */
internal object DFMPreDownloadController {

    /**
     * The posted task, the WiFi re-evaluation and the download start all run on this main-looper
     * handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // The handler's lazy initializer, as IndexedSupplier (its Java form) calls it.
    @JvmStatic
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    // 延时定时任务：schedule 创建，cancel / 执行时清空
    private val pendingTask = AtomicReference<Runnable?>()

    // WiFi 监听器：未连接时创建，注销后置 null
    @Volatile
    private var wifiCallback: ConnectivityManager.NetworkCallback? = null

    // 是否已处理（下载触发或条件校验放弃）
    @Volatile
    private var preDownloadDone = false

    /**
     * 安排模块静默预下载。
     *
     * @param context Context，内部使用其 applicationContext
     * @param delayMs 延迟时间（毫秒），0 表示立即执行
     */
    fun schedule(context: Context, delayMs: Long) {
        // Only the application context reaches the posted Runnable and WifiCallback.
        val appContext = context.applicationContext

        // 已安装检测：模块已安装则无需预下载
        if (SplitInstallManagerProvider.isModuleInstalled(appContext, MiniGameBridgeConfig.getPluginModuleName(appContext))
        ) {
            Log.i(TAG, "schedule: module already installed, skip pre-download")
            // cancel marks the work done, so later schedule calls stop at the preDownloadDone
            // check.
            cancel(appContext)
            return
        }

        // Nothing shown resets this flag, so after any outcome or cancel, schedule does nothing
        // for the rest of the process.
        if (preDownloadDone) {
            Log.i(TAG, "schedule: already finished, skip")
            return
        }

        val task = Runnable {
            // Clearing the task first lets a later schedule post again when this run only
            // registered a WiFi listener.
            pendingTask.set(null)
            executeDownload(appContext)
        }

        // The compare-and-set lets only one task wait at a time. For example, calling
        // schedule(ctx, 3000) twice within 3 s posts just one task.
        if (!pendingTask.compareAndSet(null, task)) {
            Log.i(TAG, "schedule: already scheduled, skip")
            return
        }

        Log.i(TAG, "schedule: pre-download in ${delayMs}ms")
        // A negative delay is treated like zero and posted at once.
        if (delayMs <= 0) {
            handler.post(task)
        } else {
            handler.postDelayed(task, delayMs)
        }
    }

    /**
     * 执行前置校验，满足条件则触发静默下载，仅 WiFi 不满足时注册 WiFi 监听等待。
     *
     * @param context Application 级 Context
     */
    private fun executeDownload(context: Context) {
        // This is checked again because cancel or the WiFi path may have finished the work after
        // the task was posted.
        if (preDownloadDone) return

        // 已安装检查：模块已安装则无需预下载
        if (SplitInstallManagerProvider.isModuleInstalled(context, MiniGameBridgeConfig.getPluginModuleName(context))
        ) {
            Log.i(TAG, "evaluate: module already installed, skip")
            preDownloadDone = true
            unregisterWifiListener(context)
            return
        }

        // All checks run before the decision, and a battery or storage failure wins over WiFi. For
        // example, WiFi connected with 40% battery aborts rather than downloading.
        val storageOk = isStorageSufficient(context)
        val batteryOk = isBatteryHealthy(context)
        val wifiOk = isWifiConnected(context)

        Log.i(TAG, "evaluate: wifi=$wifiOk, battery=$batteryOk, storage=$storageOk")

        if (!batteryOk || !storageOk) {
            Log.w(TAG, "evaluate: battery/storage not satisfied, abort pre-download")
            preDownloadDone = true
            unregisterWifiListener(context)
            return
        }

        if (wifiOk) {
            Log.i(TAG, "evaluate: all conditions satisfied, start silent download")
            preDownloadDone = true
            unregisterWifiListener(context)
            startSilentDownload(context)
            return
        }

        // WiFi 未连接，注册监听等待 NetworkCallback 回调触发
        Log.i(TAG, "evaluate: only wifi not satisfied, register network listener")
        val cmManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The null check stops a second registration when a later schedule runs this again while
        // waiting.
        if (cmManager != null && wifiCallback == null) {
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            val cb = WifiCallback(context)
            try {
                cmManager.registerNetworkCallback(request, cb)
                // The field is set only after registration succeeds, so unregisterWifiListener
                // never touches a callback that was not registered. If registration throws,
                // nothing waits, but a later schedule can try again.
                wifiCallback = cb
            } catch (e: Exception) {
                Log.w(TAG, "registerNetworkCallback error", e)
            }
        }
    }

    /**
     * 静默开始模块下载。
     *
     * @param context Application 级 Context
     */
    private fun startSilentDownload(context: Context) {
        // The download is posted instead of called directly, so it starts on a later main-loop
        // turn after the flag and listener cleanup.
        handler.post {
            DownloadModuleController.downloadModule(context, false, null)
        }
    }

    /**
     * WiFi 出现时的处理：重新执行三项校验（电量 + 存储 + 已安装）。
     *
     * 由 [WifiCallback.onAvailable] 回调触发。此回调运行在 Binder 线程，通过
     * 主线程 [handler] 切回主线程执行。电量可能已变化、存储已被占用，故 WiFi 出现时重新评估。
     *
     * @param context Application 级 Context
     */
    private fun onWifiAvailable(context: Context) {
        // Extra onAvailable posts that arrive after the first outcome return here.
        if (preDownloadDone) return

        Log.i(TAG, "onWifiAvailable: wifi connected, re-evaluate")

        // 已安装检查
        if (SplitInstallManagerProvider.isModuleInstalled(context, MiniGameBridgeConfig.getPluginModuleName(context))
        ) {
            Log.i(TAG, "onWifiAvailable: module already installed, skip")
            preDownloadDone = true
            unregisterWifiListener(context)
            return
        }

        val storageOk = isStorageSufficient(context)
        val batteryOk = isBatteryHealthy(context)

        // Both branches are final. A low battery or storage result is not retried on a later WiFi
        // event.
        if (batteryOk && storageOk) {
            Log.i(TAG, "onWifiAvailable: conditions ok, start silent download")
            preDownloadDone = true
            unregisterWifiListener(context)
            startSilentDownload(context)
        } else {
            Log.w(TAG, "onWifiAvailable: battery/storage not satisfied, abort")
            preDownloadDone = true
            unregisterWifiListener(context)
        }
    }

    private fun unregisterWifiListener(context: Context) {
        val cmManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no listener this does nothing. The field is cleared even when the connectivity
        // service is missing or unregistering throws.
        wifiCallback?.let { cb ->
            try {
                cmManager?.unregisterNetworkCallback(cb)
            } catch (e: Exception) {
                Log.w(TAG, "unregisterNetworkCallback error", e)
            }
            wifiCallback = null
        }
    }

    /**
     * 取消待执行的预下载任务并释放 WiFi 监听。
     *
     * 先将 [pendingTask] 原子置 null 并移除已进入队列的 Runnable，
     * 再释放 WiFi 监听，最后标记已处理。
     */
    fun cancel(context: Context) {
        val appContext = context.applicationContext

        // 1. 置空定时任务，移除队列中已存在的 Runnable
        pendingTask.getAndSet(null)?.let {
            // removeCallbacks matches by identity, so this removes exactly the Runnable that
            // schedule posted.
            handler.removeCallbacks(it)
            Log.i(TAG, "cancel: removed pending delayed task")
        }

        // 2. 释放 WiFi 监听
        unregisterWifiListener(appContext)

        // 3. 标记已处理
        if (!preDownloadDone) {
            preDownloadDone = true
            Log.i(TAG, "cancel: pre-download cancelled")
        }
    }

    // --- 校验方法 -----------------------------------------------------------

    /**
     * 检查可用存储是否 ≥ 1GB。
     *
     * 读取 data partition 剩余空间（filesDir 所在 FS）。
     */
    internal fun isStorageSufficient(appContext: Context): Boolean {
        return try {
            // If filesDir is null, the device data directory is measured instead.
            val dataDir = appContext.filesDir ?: Environment.getDataDirectory()
            val stat = StatFs(dataDir.absolutePath)
            // 1 GB here is 1,073,741,824 available bytes. Any StatFs error counts as insufficient.
            stat.availableBytes >= 1024L * 1024L * 1024L
        } catch (e: Exception) {
            Log.w(TAG, "isStorageSufficient error", e)
            false
        }
    }

    /** 检查电量是否 ≥ 50%。 */
    internal fun isBatteryHealthy(appContext: Context): Boolean {
        return try {
            // Passing a null receiver returns the sticky battery broadcast without registering
            // anything.
            val batteryIntent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            if (batteryIntent == null) {
                Log.w(TAG, "isBatteryHealthy: battery intent is null, abort")
                return false
            }
            val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) {
                Log.w(TAG, "isBatteryHealthy: invalid level=$level, scale=$scale, abort")
                return false
            }
            // Integer division rounds down. For example, level 127 with scale 255 gives 49, which
            // fails, while level 128 gives 50, which passes.
            val pct = level * 100 / scale
            pct >= 50
        } catch (e: Exception) {
            Log.w(TAG, "isBatteryHealthy error", e)
            false
        }
    }

    /** 检查当前是否处于 WiFi 连接状态。 */
    internal fun isWifiConnected(appContext: Context): Boolean {
        val cmManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            val network = cmManager.activeNetwork ?: return false
            val capabilities = cmManager.getNetworkCapabilities(network) ?: return false
            // This requires the same WIFI transport and INTERNET capability as the NetworkRequest,
            // so the immediate check and the listener agree.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            Log.w(TAG, "isWifiConnected error", e)
            false
        }
    }

    // --- 网络监听器 -----------------------------------------------------------

    /**
     * WiFi 网络监听器。内部持有 [droppedContext]，在 [onAvailable] 回调中转发给
     * [onWifiAvailable] 在主线程重新执行三项校验。
     *
     * **注意**：[onAvailable] 在 Binder 线程执行。[droppedContext] 使用 applicationContext，
     * 不持有 Activity 引用，不会导致内存泄漏。
     */
    private class WifiCallback(private val droppedContext: Context) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // onAvailable runs off the main thread, so the re-check is posted to the main handler.
            handler.post { onWifiAvailable(droppedContext) }
        }
    }

    // --- 常量 -----------------------------------------------------------

    private const val TAG = "PreDownloadController"
}
