/*
 * Suspending network helpers. prewarm polls NativeTaskRunner.fetchHdid until it returns a
 * non-empty value or the retries run out, and stores that value in NetManager.hdid.
 * fetchCategoryGames builds a paged category request and hands it to TaskExecutor. It then stays
 * suspended until the success or error listener resumes its continuation.
 */
package app.asdk.net

import ad.rendering.PermissionResponseListener
import app.booster2.ErrorCallback
import app.booster2.UnitAction
import app.booster3.CommonRequestFactory
import app.dispatch3.ResponseCallback
import app.diag.TaskRunnable
import app.util4.ObjectWrapper
import app.monitor5.TaskExecutor
import app.task.NativeTaskRunner
import app.launch.MiniGameViewModel
import gate.TimeGate
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.task.ExpTask
import com.dallevex.security.hydeviceid.NativeBridge
import com.obsator.booster.pb.pz_config.nano.GetMiniGameCategoryGamesReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameCategoryGamesRsp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @ClassName    HdidPrewarmTask
 * @Description 预热 HDID, 以及按分类分页获取小游戏列表
 */
class HdidPrewarmTask {

    /**
     * 预热HDID, 获取不到时每隔3秒重试, 最多重试3次, 成功后保存到 NetManager
     */
    suspend fun prewarm() {
        try {
            if (NativeBridge.nativeModuleLoaded) {
                NativeTaskRunner.executor.execute(TaskRunnable(1))
            }

            var hdid = NativeTaskRunner.fetchHdid()
            val maxRetry = 3
            var retry = 0
            // The first fetch plus at most 3 retries gives at most 4 fetches. If every fetch comes
            // back null or empty, the loop waits 3 × 3000 ms, about 9 s, before giving up.
            while ((hdid == null || hdid.isEmpty()) && retry < maxRetry) {
                delay(3000)
                hdid = NativeTaskRunner.fetchHdid()
                retry++
            }
            // An empty string counts as a failure, just like null. On failure NetManager.hdid is
            // left as it was and only a warning is logged.
            if (hdid != null && hdid.isNotEmpty()) {
                NetManager.hdid = hdid
                // Only the length is logged, never the id itself.
                NetManager.log.info("HDID预热成功: len=${hdid.length}")
            } else {
                NetManager.log.warn("HDID预热失败, 重试${maxRetry}次后仍为空")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch. Otherwise a cancelled delay would
            // be swallowed as a warning and the coroutine would return as if it had finished
            // normally.
            throw e
        } catch (e: Exception) {
            // Other exceptions end in a warning and are not passed on to the caller.
            NetManager.log.warn("HDID预热异常: ${e.message}")
        }
    }

    /**
     * 按分类分页请求小游戏列表, 挂起直到回调返回结果
     */
    suspend fun fetchCategoryGames(channelData: MiniGameViewModel, categoryId: Int, page: Int): Any? {
        val request = GetMiniGameCategoryGamesReq().also {
            it.commonReq = CommonRequestFactory.buildCommonReq(null)
            it.categoryId = categoryId
            it.page = page
            // The page size is fixed at 10. categoryId and page are passed through unchecked.
            it.pageSize = 10
        }
        // The coroutine resumes with whatever value the success or error listener delivers through
        // the continuation they share.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val params = LinkedHashMap<String, String>()
            val hookListener = TimeGate(UnitAction.INSTANCE)
            val successListener = PermissionResponseListener(ResponseCallback(7, continuation))
            val errorListener = ObjectWrapper(ErrorCallback(3, continuation))
            // Each call takes a fresh number from the shared AnalyticsEvent.sequence counter, so
            // concurrent requests get distinct sequence values.
            val options = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params,
                "obsator_get_mini_game_category_games", null, null, null,
                request, null, GetMiniGameCategoryGamesRsp::class.java, 4, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false
            )
            val call = ExpCallbacks(options, hookListener, successListener, errorListener, null)
            // Submitting the task does not resume the coroutine; only a listener callback does.
            TaskExecutor.submit(ExpTask(call, options))
        }
    }
}
