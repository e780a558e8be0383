/*
 * Reports observatory probe outcomes from the Xray core as monitoring events, and pairs a proxy
 * probe with a direct probe of the same URL into one comparison event. Each reportProbeResult call
 * stores its result in one of two concurrent maps keyed by URL. It then scans both maps for pairs
 * whose timestamps are within one second, reports and removes each pair, and evicts any unpaired
 * result older than five seconds. The add, remove and clear calls update probeSources only after
 * the native call returns an empty string, and every report is tagged with that source. The two
 * listener setters store a listener and register the matching native callback hub with the core.
 */
package booster.request

import XrayCore.XrayCore as XrayCore_2
import android.util.Log
import app.booster5.BoosterSettings
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.ILogger
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.xray.model.IBurstObserverListener
import com.seldenia.booster.xray.model.IObservatoryListener
import kotlin.math.abs

object ObserverManager {

    private const val TAG = "ObserverManager"

    /**
     * Volatile, so a write by one thread is seen by readers on other threads. Only the setter
     * below can change it, and the setter resets it to null when native registration throws.
     */
    @Volatile
    var observatoryListener: IObservatoryListener? = null
        private set

    @Volatile
    var burstObserverListener: IBurstObserverListener? = null
        private set

    /**
     * Holds the latest unpaired proxy result per URL. An entry leaves when it pairs with a direct
     * result within 1000 ms, or when it is more than 5000 ms old at a later report.
     */
    private val proxyProbeResults = java.util.concurrent.ConcurrentHashMap<String, ProbeResult>()
    private val directProbeResults = java.util.concurrent.ConcurrentHashMap<String, ProbeResult>()

    /**
     * 记录每个探测 URL 的来源，用于监控上报
     */
    private val probeSources = java.util.concurrent.ConcurrentHashMap<String, DeferredFactory>()


    /**
     * These hub instances are created once, so every registration in the listener setters passes
     * the same object to the core.
     */
    private val observatoryCallback = NativeCallbackHub(2)

    private val burstObserverCallback = NativeCallbackHub(1)

    /**
     * Reports one probe outcome, then tries to pair it. Example: proxy alive at t=10,000 with
     * delay 80 and direct alive at t=10,600 with delay 120. The gap is 600, which is within 1000,
     * so cmp_success is sent with booster_obs_opt_delay = 120 - 80 = 40 and both entries are
     * removed.
     */
    fun reportProbeResult(url: String, mode: String, alive: Boolean, delay: Long, errorReason: String?) {
        // 停止上报探测结果
        if (app.booster.metrics.NativeMonitor.ready) return
        val params = mutableMapOf<String, Any>(
            "booster_probe_url" to url,
            "booster_acc_entry_ip" to BoosterSettings.statusMessage,
            "booster_probe_source" to (probeSources[url]?.value ?: "config_json"),
            "game_uid" to HuHuSolteZo.pendingGameId,
            "package_name" to HuHuSolteZo.pendingGame,
            "node_id" to HuHuSolteZo.region
        )

        // Any mode other than "proxy" or "direct" returns here, before anything is reported or
        // stored.
        val reportEvent = when(mode) {
            "proxy" -> {
                if (alive) {
                    params["booster_obs_delay"] = delay
                    "huhubooster.observatory_proxy_probe_success"
                } else {
                    errorReason?.let { params["booster_msg"] = it }
                    "huhubooster.observatory_proxy_probe_fail"
                }
            }
            "direct" -> {
                if (alive) {
                    params["booster_obs_delay"] = delay
                    "huhubooster.observatory_direct_probe_success"
                } else {
                    errorReason?.let { params["booster_msg"] = it }
                    "huhubooster.observatory_direct_probe_fail"
                }
            }
            else -> return
        }

        ReportDispatcher.reportEndpointMonitor(reportEvent, params)

        // This timestamp is the value that both the 1000 ms pairing window and the 5000 ms expiry
        // compare against.
        val result = ProbeResult(url, alive, delay, System.currentTimeMillis(), errorReason)
        if (mode == "proxy") {
            proxyProbeResults[url] = result
        } else {
            directProbeResults[url] = result
        }
        logD("Reported event $reportEvent for $url via $mode")

        // 同时上报探测对比事件
        val now = System.currentTimeMillis()
        // The + on the two key sets builds a new set. A URL found in both maps appears once, and
        // the removals inside the loop do not disturb this iteration.
        val allUrls = proxyProbeResults.keys + directProbeResults.keys
        for (probeUrl in allUrls) {
            val proxyResult = proxyProbeResults[probeUrl]
            val directResult = directProbeResults[probeUrl]
            // Both results are needed. If they are more than 1000 ms apart they stay in the maps,
            // where a later report for the same URL can overwrite one of them, until they expire.
            if (proxyResult != null && directResult != null) {
                // 如果两个维度的时间差在 1 秒内，则生成 CMP 上报事件
                if (abs(proxyResult.timestamp - directResult.timestamp) <= 1000) {
                    val cmpParams = mutableMapOf<String, Any>(
                        "booster_probe_url" to probeUrl,
                        "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                        "booster_probe_source" to (probeSources[probeUrl]?.value ?: "config_json"),
                        "game_uid" to HuHuSolteZo.pendingGameId,
                        "package_name" to HuHuSolteZo.pendingGame,
                        "node_id" to HuHuSolteZo.region
                    )

                    // The event is a success only when both paths are alive. Otherwise the alive
                    // flags become 0 or 1, the stored delays are still sent, and both error
                    // reasons are joined into booster_msg.
                    val cmpEvent = if (proxyResult.alive && directResult.alive) {
                        cmpParams["booster_obs_proxy_alive"] = 1
                        cmpParams["booster_obs_direct_alive"] = 1
                        cmpParams["booster_obs_proxy_delay"] = proxyResult.delay
                        cmpParams["booster_obs_direct_delay"] = directResult.delay
                        // 优化延迟：直连延迟减去代理延迟
                        cmpParams["booster_obs_opt_delay"] = directResult.delay - proxyResult.delay
                        "huhubooster.observatory_probe_cmp_success"
                    } else {
                        cmpParams["booster_obs_proxy_alive"] = if (proxyResult.alive) 1 else 0
                        cmpParams["booster_obs_direct_alive"] = if (directResult.alive) 1 else 0
                        cmpParams["booster_obs_proxy_delay"] = proxyResult.delay
                        cmpParams["booster_obs_direct_delay"] = directResult.delay
                        cmpParams["booster_msg"] = "proxy_err: ${proxyResult.errorReason}, direct_err: ${directResult.errorReason}"
                        "huhubooster.observatory_probe_cmp_fail"
                    }

                    ReportDispatcher.reportEndpointMonitor(cmpEvent, cmpParams)
                    logD("Reported CMP event $cmpEvent for $probeUrl")
                    
                    // 上报完毕后清除双端状态（已完成配对比较）
                    proxyProbeResults.remove(probeUrl)
                    directProbeResults.remove(probeUrl)
                }
            }
        }

        // 清理超过 5s 还没有另一路探测任务过来配对的残留结果
        val iterator1 = proxyProbeResults.entries.iterator()
        // now was read before pairing, so results stored by this call are not evicted here. An
        // entry is dropped once it is more than 5000 ms older than now.
        while (iterator1.hasNext()) {
            val entry = iterator1.next()
            if (now - entry.value.timestamp > 5000) {
                iterator1.remove()
                logD("Cleaned up expired proxy probe result for ${entry.key}")
            }
        }

        val iterator2 = directProbeResults.entries.iterator()
        while (iterator2.hasNext()) {
            val entry = iterator2.next()
            if (now - entry.value.timestamp > 5000) {
                iterator2.remove()
                logD("Cleaned up expired direct probe result for ${entry.key}")
            }
        }
    }

    /**
     * 添加探测URL到observer列表，来源记为 GAME_SERVER
     * @param urls URL列表
     */
    fun addProbeUrls(urls: List<String>) {
        val source = DeferredFactory.GAME_SERVER
        // An empty list returns before any native call. The core signals failure with a non-empty
        // string, which is thrown so that probeSources is updated only after success; failures are
        // only logged.
        if (urls.isEmpty()) return
        try {
            val urlsJson = ApiNetwork.gson.toJson(urls)
            val res = XrayCore_2.addObservatoryURLs(urlsJson)
            if (res.isNotEmpty()) throw Exception(res)
            for (url in urls) {
                probeSources[url] = source
            }
            logD("Added ${urls.size} probe URLs to observer (source=game_server).")
        } catch (e: Exception) {
            logE("Failed to add observer probe URLs: ${e.message}")
        }
    }

    /**
     * 清空残留的动态探测URL
     */
    fun clearProbeUrls() {
        try {
            // probeSources is cleared only when the core reports success. Later reports for URLs
            // that no longer have a tag fall back to config_json.
            val res = XrayCore_2.clearObservatoryURLs()
            if (res.isNotEmpty()) throw Exception(res)
            probeSources.clear()
            logD("Cleared all runtime probe URLs from observer.")
        } catch (e: Exception) {
            logE("Failed to clear observer probe URLs: ${e.message}")
        }
    }

    /**
     * 从observer中移除探测URL
     * @param urls URL列表
     */
    fun removeProbeUrls(urls: List<String>) {
        if (urls.isEmpty()) return
        try {
            val urlsJson = ApiNetwork.gson.toJson(urls)
            // Source tags are dropped only after the core accepts the removal.
            val res = XrayCore_2.removeObservatoryURLs(urlsJson)
            if (res.isNotEmpty()) throw Exception(res)
            for (url in urls) {
                probeSources.remove(url)
            }
            logD("Removed ${urls.size} probe URLs from observer.")
        } catch (e: Exception) {
            logE("Failed to remove observer probe URLs: ${e.message}")
        }
    }

    /**
     * 设置监听器
     */
    fun setBurstObserverListener(listener: IBurstObserverListener?) {
        // The listener is stored before the hub is registered. Passing null only clears the field
        // and makes no native call. If registration throws, the field goes back to null.
        burstObserverListener = listener
        if (listener == null) {
            logD("Burst observer listener cleared.")
        } else {
            try {
                XrayCore_2.setBurstObserverCallback(burstObserverCallback)
                logD("Burst observer listener updated.")
            } catch (e: Exception) {
                burstObserverListener = null
                logE("Failed to set BurstObserverCallback: ${e.message}")
            }
        }
    }

    /**
     * 设置监听器
     */
    fun setObservatoryListener(listener: IObservatoryListener?) {
        // Uses the same order and failure handling as setBurstObserverListener, with
        // observatoryCallback.
        observatoryListener = listener
        if (listener == null) {
            logD("Observatory listener cleared.")
        } else {
            try {
                XrayCore_2.setObservatoryCallback(observatoryCallback)
                logD("Observatory listener updated.")
            } catch (e: Exception) {
                observatoryListener = null
                logE("Failed to set ObservatoryCallback: ${e.message}")
            }
        }
    }

    private fun logD(message: String) {
        // Levels 3 and 6 match android.util.Log DEBUG and ERROR. With no logger set, debug
        // messages go only to logCallback, while logE falls back to Log.e.
        BoosterGlobals.logCallback?.invoke(3, TAG, message)
        val logger: ILogger? = BoosterGlobals.logger
        logger?.d(TAG, message)
    }

    private fun logE(message: String) {
        BoosterGlobals.logCallback?.invoke(6, TAG, message)
        val logger: ILogger? = BoosterGlobals.logger
        if (logger != null) {
            logger.e(TAG, message)
        } else {
            Log.e(TAG, message)
        }
    }

}
