/*
 * Turns SDK requests into suspending calls. Each method posts a DispatchTask to the main handler,
 * carrying the request, the context and its continuation, and then suspends until that task
 * resumes it. The integer code given to DispatchTask selects the operation. None of these methods
 * resumes the continuation itself, so each caller stays suspended until the task completes or the
 * coroutine is cancelled.
 */
package api.callback

import android.app.Application
import android.content.Context
import app.bridge.HandlerHolder
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.net.entity.GetConfigReq
import com.renrinex.android.asdk.core.net.entity.GetMiniGameProductReq
import com.renrinex.android.asdk.core.net.entity.SDKInitReq
import kotlinx.coroutines.suspendCancellableCoroutine
import app.asdk.net.NetManager
import task.dispatch.DispatchTask

/**
 * SDK requests posted to the main handler; each call suspends until its result arrives.
 */
class SdkInitializer(context: Application) : ServiceHolder {
    val context: Context = context

    override suspend fun initSdk(): Any? {
        val logger = NetManager.logger
        // Reads ASDKManager.appId at call time, so it must be set before initSdk runs.
        val req = SDKInitReq(ASDKManager.appId)
        return suspendCancellableCoroutine { cont ->
            HandlerHolder.mainHandler().post(DispatchTask(18, req, context, cont, false))
        }
    }

    /** The SDK's get_config call (RainbowConfig's full fetch): the config map, or the failure. */
    internal suspend fun getConfig(req: GetConfigReq): Any? {
        // Unlike initSdk, this takes a request built by the caller.
        return suspendCancellableCoroutine { cont ->
            HandlerHolder.mainHandler().post(DispatchTask(16, req, context, cont, false))
        }
    }

    override suspend fun queryMiniGameProduct(req: GetMiniGameProductReq): Any? {
        val logger = NetManager.logger
        return suspendCancellableCoroutine { cont ->
            HandlerHolder.mainHandler().post(DispatchTask(15, req, context, cont, false))
        }
    }
}
