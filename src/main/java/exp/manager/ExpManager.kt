/*
 * Fetches the experiment config under the requesting and ready flags, retries failures on the main
 * thread after delays taken from a table, and on success records each group's exp id and notifies
 * listeners. requestExpConfig hands an ExpTask to TaskExecutor; its failure listener calls
 * onFetchFailed, which posts retryRunnable or, past MAX_EXP_RETRY, BackgroundTask(14). onFetched
 * sets ready and calls dispatchExpInfo, which feeds the group resolvers first and the info
 * listeners second.
 */
package exp.manager

import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.util4.ObjectWrapper
import com.obsator.experiment.ExpModels
import app.monitor5.TaskExecutor
import lambdas.IndexedLambda
import app.log.VerificationLogger
import alsara.AlsaraManager
import app.report.ObsaTorReporter
import app.report.PublicParams
import ad.rendering.PermissionResponseListener
import app.reward.RewardRouteResolver
import app.background.BackgroundTask
import app.task.ExpTask
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 实验配置管理器
 */
object ExpManager {

    // ========== 配置 ==========
    /** 重试策略 */
    private const val MAX_EXP_RETRY = 10

    /** 当前重试次数 */
    var retryCount = 0

    val logger = VerificationLogger("ExpManager")

    // ========================================================================
    // 请求
    // ========================================================================

    /** 是否有请求正在进行 */
    @Volatile
    var requesting = false

    /** 请求是否已完成 */
    @Volatile
    var ready = false

    /** 请求中携带的参数 */
    @Volatile
    var expId: String = ""

    /**
     * 请求实验配置
     */
    fun requestExpConfig() {
        // Returns at once while a request is in flight or while ready is true, so a config already
        // fetched is not requested again.
        if (requesting || ready) return
        // Cancels any queued retry so that a direct call and a delayed retry do not both send a
        // request.
        mainHandler.removeCallbacks(retryRunnable)
        requesting = true

        // alsaraReady is only logged; the request goes out whether or not the cached ID is present.
        val alsaraReady = !AlsaraManager.getInstance().getAlsara36Cache().isNullOrBlank()
        logger.log(4, "alsaraReady=$alsaraReady")

        ObsaTorReporter.report(
            "pz_exp_config_request",
            mapOf("retry_count" to retryCount.toString())
        )

        val request = ExpModels.ExpReq().apply {
            setExpId(expId)
        }
        val params = mutableMapOf<String, Any>()
        val responseCallback = PermissionResponseListener(IndexedLambda(8))
        // A failed request reports "code-msg" (the body of BoosterDispatcher kind 9, FlaggedLambda's other name).
        val failureListener = ObjectWrapper({ code: Any?, msg: Any? -> onFetchFailed("$code-$msg") })

        // Each event takes a fresh sequence number from the shared sequence counter.
        val event = AnalyticsEvent(
            ExpCallbacks.sharedCallback,
            null,
            null,
            params,
            "get_user_exp_info_v2",
            null,
            null,
            "POST",
            request,
            null,
            ExpModels.ExpRsp::class.java,
            null,
            null,
            null,
            null,
            AnalyticsEvent.sequence.incrementAndGet(),
            false
        )
        // resultListener is null, so dispatchErrorWithRequest on these callbacks does nothing;
        // failures reach onFetchFailed through dispatchError.
        val callbacks = ExpCallbacks(event, null, responseCallback, failureListener, null)
        ExpTask(callbacks, event).let { task ->
            TaskExecutor.execute(task)
        }
    }

    fun onFetchFailed(returnStatus: String) {
        // Cleared first so that a later requestExpConfig call passes its guard.
        requesting = false
        logger.log(5, "exp fetch failed: returnCode=$returnStatus, retryCount=$retryCount")

        ObsaTorReporter.report(
            "pz_exp_config_request_result",
            mapOf(
                "retry_count" to retryCount.toString(),
                "return_code" to returnStatus
            )
        )
        if (retryCount < MAX_EXP_RETRY) {
            // retryDelays has six entries: retry counts 0 to 5 wait 1000, 1000, 1000, 3000, 5000
            // and 10000 ms, and counts 6 to 9 fall back to the last entry, 10000 ms.
            val delayMs = retryDelays.getOrElse(retryCount) { retryDelays.last() }
            logger.log(4, "exp fetch retry scheduled: next=retry#${retryCount + 1}, delay=${delayMs}ms")
            if (delayMs <= 0) {
                retryRunnable.run()
            } else {
                // Removing before posting keeps at most one copy of retryRunnable queued on the
                // main handler.
                mainHandler.removeCallbacks(retryRunnable)
                mainHandler.postDelayed(retryRunnable, delayMs)
            }
        } else {
            logger.log(5, "exp fetch retries exhausted: maxRetry=$MAX_EXP_RETRY, fallback to default behaviors")
            // With retryCount at MAX_EXP_RETRY or above, BackgroundTask(14) is posted instead of
            // another retry.
            mainHandler.post(BackgroundTask(14))
        }
    }

    /** The experiment config arrived: each group's exp id is kept in expGroups, then handed to the listeners. */
    fun onFetched(rsp: ExpModels.ExpRsp?) {
        requesting = false
        // Once ready is set, requestExpConfig returns at once for as long as it stays true.
        ready = true
        ObsaTorReporter.report(
            "pz_exp_config_request_result",
            mapOf("retry_count" to retryCount.toString(), "return_code" to "0")
        )
        val expInfo = ArrayList<String>()
        // A null response or list dispatches an empty list; items missing groupId or expId are
        // skipped, and a repeated groupId keeps its last exp id in expGroups while every id still
        // goes into expInfo.
        rsp?.expList?.forEach { item ->
            val groupId = item.groupId ?: return@forEach
            val expId = item.expId ?: return@forEach
            expGroups[groupId] = expId
            expInfo.add(expId)
        }
        dispatchExpInfo(expInfo)
    }

    /**
     * 分发实验信息给所有注册的监听者
     */
    fun dispatchExpInfo(expInfo: List<String>) {
        // For example, ids ["12", "34"] become the public param exp_id "12,34".
        val expInfoString = expInfo.joinToString(",")
        PublicParams.setPublicParam("exp_id", expInfoString)
        PublicParams.logger.log(4, "setReportExpId, $expInfoString")
        logger.log(4, "onExpInfoGot: exp_id=$expInfoString")

        for ((groupId, handlers) in groupListeners) {
            // Every registered group is notified, including groups with no entry in expGroups,
            // whose handlers get a null exp id; a handler that throws is logged, and the rest
            // still run.
            val groupExpId = expGroups[groupId]
            handlers.forEach { handler ->
                kotlin.runCatching {
                    handler.resolve(groupId, groupExpId)
                }.onFailure { t ->
                    logger.logThrowable(5, "exp handler throw, groupId=$groupId", t)
                }
            }
        }

        // Iterating a copy means listeners added or removed during dispatch do not change this
        // pass; a listener's failure is logged without stopping the others.
        val expInfoSnapshot = ArrayList(infoListeners)
        expInfoSnapshot.forEach { listener ->
            runCatching {
                listener(expInfo)
            }.onFailure { t ->
                logger.logThrowable(5, "exp info got listener throw", t)
            }
        }
    }

    /**
     * 分组实验 Map：group_id -> exp_id
     */
    val expGroups = ConcurrentHashMap<String, String?>()

    /**
     * 分组监听 Map：group_id -> handlers
     */
    val groupListeners = ConcurrentHashMap<String, CopyOnWriteArrayList<RewardRouteResolver>>()

    /**
     * 实验信息监听者
     */
    val infoListeners = CopyOnWriteArrayList<(List<String>) -> Unit>()

    /**
     * Bound to the main looper, so retries and the fallback task run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val retryDelays = longArrayOf(1000L, 1000L, 1000L, 3000L, 5000L, 10000L)
    /**
     * A single shared instance, so removeCallbacks can find and cancel a retry posted earlier.
     */
    val retryRunnable = BackgroundTask(13)
}
