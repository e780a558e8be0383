/*
 * Sends the two tool requests to the default server as suspending calls. Each method fills a
 * request with the device id, current app and service language tag. It then bundles that request
 * with headers, a time gate and response and error callbacks into an analytics event, and hands an
 * ExpTask to TaskExecutor. The continuation goes to the callbacks, so the caller stays suspended
 * until one of them resumes it with a BindResult.
 */
package app.tools

import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.booster2.ErrorCallback
import app.device.DeviceIdentity
import app.dispatch3.ResponseCallback
import gate.TimeGate
import app.language.LanguageTags
import params.ParamsFactory as LayoutUtils
import app.monitor5.TaskExecutor
import ad.rendering.PermissionResponseListener
import app.server.ServerRegistry
import app.service.AppContext
import app.result.BindResult
import app.task.ExpTask
import app.util4.ObjectWrapper
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoRsp
import kotlinx.coroutines.suspendCancellableCoroutine

object ToolsApi {

    /**
     * The list request takes no arguments and carries only the device, app and language fields.
     */
    suspend fun fetchToolList(): BindResult<*> = suspendCancellableCoroutine { cont ->
        val request = GetToolListReq().apply {
            deviceId = DeviceIdentity.getInstance().deviceId
            app = AppContext.currentApp()
            lang = LanguageTags.languageTagForService
        }

        val headers = LayoutUtils.headersFor(cont)
        val gate = TimeGate(ToolsRequestType.GET_TOOL_LIST)
        val onResponse = PermissionResponseListener(ResponseCallback(16, cont))
        val onError = ObjectWrapper(ErrorCallback(12, cont))
        // Besides the request and the expected response class, the event takes a fresh number from
        // the shared sequence counter on every call.
        val event = AnalyticsEvent(
            ServerRegistry.defaultServer(), null, null, headers, "pz_gtl", null, null, null, request, null,
            GetToolListRsp::class.java, 4, "code", null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
        )
        val callbacks = ExpCallbacks(event, gate, onResponse, onError, null)
        // After this line nothing else runs in the block, and the result arrives only through the
        // callbacks.
        TaskExecutor.execute(ExpTask(callbacks, event))
    }

    /**
     * Same flow as fetchToolList, but the request also names the tool and account to update. It
     * uses its own gate type, callback codes and event name.
     */
    suspend fun updateToolInfo(toolId: String, accountId: String): BindResult<*> = suspendCancellableCoroutine { cont ->
        val request = UpdateToolInfoReq().apply {
            deviceId = DeviceIdentity.getInstance().deviceId
            this.toolId = toolId
            this.accountId = accountId
            app = AppContext.currentApp()
            lang = LanguageTags.languageTagForService
        }

        val headers = LayoutUtils.headersFor(cont)
        val gate = TimeGate(ToolsRequestType.UPDATE_TOOL_INFO)
        val onResponse = PermissionResponseListener(ResponseCallback(17, cont))
        val onError = ObjectWrapper(ErrorCallback(13, cont))
        val event = AnalyticsEvent(
            ServerRegistry.defaultServer(), null, null, headers, "pz_uti", null, null, null, request, null,
            UpdateToolInfoRsp::class.java, 0, "code", null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
        )
        val callbacks = ExpCallbacks(event, gate, onResponse, onError, null)
        TaskExecutor.execute(ExpTask(callbacks, event))
    }
}
