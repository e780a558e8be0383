/*
 * Sends report JSON bodies through OfflineReportUtil.reportSync and, when a send fails, keeps the
 * body in a private SharedPreferences file as a JSON array per log_id, each entry stamped with its
 * cache time. reportWithCache tries once on an IO dispatcher and calls cacheReport on failure.
 * flushAllPendingReportsAsync waits, then runs flushPendingReports for each enabled log_id. That
 * flush drops expired entries, merges every cached report_list into one batch, sends it, and on
 * success removes exactly the entries it sent. Every read-modify-write of a stored array holds the
 * shared lock, but the send itself runs outside it, so entries cached during a flush survive it.
 */
package com.tencent.minigame.wrapper.extendcommon.report

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 上报失败缓存管理器
 *
 * 方案说明：
 * 1. 每次上报先直接发送，成功则不缓存
 * 2. 上报失败时，将本次上报数据JSON缓存到 SharedPreferences（以 log_id 为 key）
 * 3. 延迟任务统一对所有log_id缓存数据进行批量重试
 * 4. 重试成功后从该log_id对应的缓存中移除已发送的条目
 */
object FailedReportCacheManager {

    private const val TAG = "FailedReportCacheManage"
    private const val PREFS_NAME = "minigame_failed_report_cache"

    /** 启用缓存功能的 log_id 集合 */
    internal val CACHE_ENABLED_LOG_IDS = setOf<Int>(
        37836,
    )

    /** 单个 logId 最大缓存条数，防止无限增长 */
    private const val MAX_CACHE_SIZE_PER_LOG = 50

    /** 缓存过期时间（毫秒），7天 */
    private const val EXPIRE_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * Serializes each read-modify-write of a stored array; without it a cacheReport and a
     * removeSentEntries running together could each read the old array, and one write would lose
     * the other's change.
     */
    private val lock = Any()

    /**
     * All log ids share one preferences file; each gets its own key, e.g. 37836 maps to
     * failed_report_37836.
     */
    private fun cacheKey(logId: Int) = "failed_report_$logId"

    /**
     * 判断指定 log_id 是否启用了缓存功能
     */
    fun isCacheEnabled(logId: Int): Boolean = logId in CACHE_ENABLED_LOG_IDS

    // =========================================================
    // Core API
    // =========================================================

    /**
     * 带缓存的上报（先发后存，失败重试）
     *
     * 流程：
     * - 先发一次，成功则不缓存
     * - 上报失败则缓存到本地，等待延迟任务统一重试
     *
     * @param context Android 上下文
     * @param logId 上报 log_id
     * @param jsonBody 完整的上报 JSON 体
     */
    fun reportWithCache(context: Context, logId: Int, jsonBody: JSONObject) {
        // Each call starts its own coroutine and returns at once; the coroutine begins on the main
        // dispatcher and switches to IO only for the send.
        MainScope().launch {
            // 先发一次
            val success = withContext(Dispatchers.IO) { OfflineReportUtil.reportSync(jsonBody) }
            if (success) {
                Log.i(TAG, "reportWithCache: 实时上报成功, logId=$logId, data=$jsonBody")
            } else {
                // 上报失败，缓存到本地
                Log.w(TAG, "reportWithCache: 实时上报失败，缓存到本地, logId=$logId, data=$jsonBody")
                // Runs after withContext returns, so the cache write happens back on the main
                // thread.
                cacheReport(context, logId, jsonBody)
            }
        }
    }

    /**
     * 异步延迟重试所有已启用缓存的 log_id 的待上报数据
     *
     * @param context Android 上下文
     * @param delayMs 延迟毫秒数（默认5秒）
     */
    fun flushAllPendingReportsAsync(context: Context, delayMs: Long = 5_000L) {
        Log.i(TAG, "flushAllPendingReportsAsync: 开始延迟 ${delayMs}ms 重试, logIds=$CACHE_ENABLED_LOG_IDS")
        MainScope().launch {
            delay(delayMs)
            // Log ids are flushed one after another on this IO context, each waiting for its own
            // send before the next starts.
            withContext(Dispatchers.IO) {
                for (logId in CACHE_ENABLED_LOG_IDS) {
                    flushPendingReports(context, logId)
                }
            }
        }
    }

    // =========================================================
    // Internal Helpers
    // =========================================================

    /**
     * 将一条上报数据缓存到本地
     *
     * @param context Android 上下文
     * @param logId 上报 log_id
     * @param jsonBody 上报数据
     */
    private fun cacheReport(context: Context, logId: Int, jsonBody: JSONObject) {
        synchronized(lock) {
            try {
                val sp = context.applicationContext
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

                val key = cacheKey(logId)
                // A malformed stored string makes this throw; the catch below then drops the new
                // entry and leaves the stored text untouched.
                val jsonArray = parseCacheArray(sp, key)

                // 追加新条目，包含时间戳
                val entry = JSONObject().apply {
                    // loadPendingEntries compares this stamp with EXPIRE_MS (604,800,000 ms) to
                    // discard old entries.
                    put("timestamp", System.currentTimeMillis())
                    put("data", jsonBody)
                }
                jsonArray.put(entry)

                // 超出最大缓存数量，删除最旧的条目（FIFO）
                while (jsonArray.length() > MAX_CACHE_SIZE_PER_LOG) {
                    // Appends go at the end, so index 0 is the oldest; with the cap of 50, a 51st
                    // entry pushes out the first one and 50 remain.
                    jsonArray.remove(0)
                }

                // The core-ktx edit helper applies the change asynchronously unless commit is
                // requested.
                sp.edit { putString(key, jsonArray.toString()) }
                Log.i(TAG, "cacheReport: 缓存成功, logId=$logId, 当前缓存数=${jsonArray.length()}")
            } catch (e: Exception) {
                Log.e(TAG, "cacheReport: 缓存失败, logId=$logId", e)
            }
        }
    }

    /**
     * 加载指定 log_id 的待重试条目（自动过滤过期条目）
     *
     * @param context Android 上下文
     * @param logId 上报 log_id
     * @return 有效的待重试条目列表
     */
    private fun loadPendingEntries(context: Context, logId: Int): JSONArray {
        // Created outside the try, so if parsing fails an empty array is returned and
        // flushPendingReports treats it as nothing to retry.
        val validArray = JSONArray()
        synchronized(lock) {
            try {
                val sp = context.applicationContext
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

                val key = cacheKey(logId)
                val allArray = parseCacheArray(sp, key)

                val now = System.currentTimeMillis()
                for (i in 0 until allArray.length()) {
                    val entry = allArray.optJSONObject(i) ?: continue
                    val timestamp = entry.optLong("timestamp", 0)
                    // A missing timestamp reads as 0 and so always counts as expired; an entry
                    // cached 8 days ago gives 691,200,000 > 604,800,000 and is skipped.
                    val isExpired = now - timestamp > EXPIRE_MS
                    if (isExpired) {
                        Log.i(TAG, "loadPendingEntries: 过期数据，跳过, logId=$logId, index=$i")
                        continue
                    }
                    validArray.put(entry)
                }

                // Writes the pruned array back, so expired and non-object entries leave storage
                // even if the later send fails; an all-expired key is stored as an empty array,
                // not removed.
                sp.edit { putString(key, validArray.toString()) }
            } catch (e: Exception) {
                Log.e(TAG, "loadPendingEntries: 读取缓存失败, logId=$logId", e)
            }
        }
        return validArray
    }

    /**
     * 清空指定 log_id 的缓存
     *
     * @param context Android 上下文
     * @param logId 上报 log_id
     */
    private fun clearCache(context: Context, logId: Int) {
        synchronized(lock) {
            try {
                val sp = context.applicationContext
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                sp.edit { remove(cacheKey(logId)) }
                Log.i(TAG, "clearCache: 已清空缓存, logId=$logId")
            } catch (e: Exception) {
                Log.e(TAG, "clearCache: 清空缓存失败, logId=$logId", e)
            }
        }
    }

    /**
     * 从缓存中移除已发送的条目，保留发送期间新缓存的条目
     */
    private fun removeSentEntries(context: Context, logId: Int, sent: JSONArray) {
        synchronized(lock) {
            try {
                val sp = context.applicationContext
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val key = cacheKey(logId)
                val sentList = mutableListOf<String>()
                for (i in 0 until sent.length()) {
                    // Sent entries are matched by their JSON text, so an entry counts as sent only
                    // if its serialized form equals a sent one.
                    sentList.add(sent.optJSONObject(i)?.toString() ?: continue)
                }
                val current = parseCacheArray(sp, key)
                val remaining = JSONArray()
                for (i in 0 until current.length()) {
                    val entry = current.optJSONObject(i) ?: continue
                    // List.remove drops one occurrence per match, so two identical cached entries
                    // with only one sent keep one; entries cached during the send are not in the
                    // list and are kept.
                    if (!sentList.remove(entry.toString())) remaining.put(entry)
                }
                // An empty result removes the key instead of storing an empty array.
                if (remaining.length() == 0) {
                    sp.edit { remove(key) }
                } else {
                    sp.edit { putString(key, remaining.toString()) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "removeSentEntries: 移除缓存失败, logId=$logId", e)
            }
        }
    }

    /**
     * 从 SharedPreferences 读取缓存 JSON 数组
     */
    private fun parseCacheArray(sp: SharedPreferences, key: String): JSONArray {
        val str = sp.getString(key, null)
        // A null or empty string gives an empty array; anything else is parsed and may throw,
        // which every caller catches.
        return if (str.isNullOrEmpty()) JSONArray() else JSONArray(str)
    }

    /**
     * 对指定 log_id 的待重试数据进行批量重试
     *
     * 重试成功后从该 log_id 的缓存中移除已发送的条目；重试失败则保留缓存等待下次重试。
     *
     * @param context Android 上下文
     * @param logId 上报 log_id
     */
    fun flushPendingReports(context: Context, logId: Int) {
        // Besides loading, this prunes expired entries from storage.
        val pendingArray = loadPendingEntries(context, logId)
        if (pendingArray.length() == 0) {
            Log.i(TAG, "flushPendingReports: 无待重试数据, logId=$logId")
            return
        }

        Log.i(TAG, "flushPendingReports: 开始批量重试 ${pendingArray.length()} 条缓存数据, logId=$logId, data=$pendingArray")

        // 合并所有缓存的 report_list
        val mergedReportList = JSONArray()
        for (i in 0 until pendingArray.length()) {
            val entry = pendingArray.optJSONObject(i) ?: continue
            val data = entry.optJSONObject("data") ?: continue
            // Entries without a data object or a report_list array, and items that are not
            // objects, are skipped; two entries holding 2 and 3 items yield one batch of 5.
            val reportArray = data.optJSONArray("report_list") ?: continue
            for (j in 0 until reportArray.length()) {
                val item = reportArray.optJSONObject(j) ?: continue
                mergedReportList.put(item)
            }
        }

        if (mergedReportList.length() == 0) {
            Log.w(TAG, "flushPendingReports: 合并后 report_list 为空, logId=$logId")
            // Nothing sendable remains, so the whole key is removed rather than retried.
            clearCache(context, logId)
            return
        }

        // 构造单条批量上报 JSON
        val batchJson = JSONObject().apply {
            put("report_list", mergedReportList)
        }

        Log.i(TAG, "flushPendingReports: 批量合并后共 ${mergedReportList.length()} 条, logId=$logId")

        // Runs on the caller's thread; flushAllPendingReportsAsync calls this on Dispatchers.IO.
        val success = OfflineReportUtil.reportSync(batchJson)
        if (success) {
            // Removes whole cached entries, not merged items; on failure all entries stay and are
            // retried on the next flush until they expire or the size cap evicts them.
            removeSentEntries(context, logId, pendingArray)
            Log.i(TAG, "flushPendingReports: 批量重试成功，已清空缓存, logId=$logId")
        } else {
            Log.w(TAG, "flushPendingReports: 批量重试失败，保留缓存, logId=$logId")
        }
    }
}
