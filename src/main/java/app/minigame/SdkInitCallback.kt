package app.minigame

import android.content.Context
import app.dispatch4.FunctionDispatcher
import app.report.LaunchAttempt
import app.report.MiniGameTracker
import app.work.BoosterTask
import com.tencent.minigame.wrapper.extendcommon.CheckAndLoginListener
import com.tencent.minigame_bridge.WxaApiManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The launch step queued on the SDK init queue by [MiniGameRuntime.continueLaunch]: it closes the
 * SdkInit stage with the init result, then has the SDK check (and if needed make) the WeChat login;
 * the login's answer goes on through [MiniGameRuntime.handleLoginResult].
 */
class SdkInitCallback(
    private val tracker: MiniGameTracker,
    private val isActive: () -> Boolean,
    private val step: LaunchAttempt,
    private val context: Context,
    private val gameAppId: String,
    private val extraData: Map<String, Any>?,
    private val completion: FunctionDispatcher,
    private val taskId: Int,
    private val requireHostLogin: Boolean,
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        if (!success) {
            step.finish("CLIENT_SDK_INIT_FAILED", message, emptyMap(), false)
            tracker.finish(false, "CLIENT_SDK_INIT_FAILED", message)
            MiniGameRuntime.dismissLoading()
            MiniGameRuntime.runOnMainThread(BoosterTask(completion, gameAppId, null, message, 4))
            return
        }
        step.finish(success = true)
        // The launch may have been given up while the init ran: it then ends here as canceled.
        if (tracker.finished.get() || !isActive()) {
            tracker.finish(false, "CLIENT_CANCELED")
            return
        }
        val loginStep = tracker.startStage("CheckAndLogin")
        val handled = AtomicBoolean(false)
        WxaApiManager.checkAndLogin(
            OpenGameCallback(tracker, isActive, requireHostLogin, gameAppId),
            object : CheckAndLoginListener {
                override fun onResult(success: Boolean, errMsg: String) {
                    onLogin(handled, loginStep, success, errMsg, null)
                }

                override fun onResult(success: Boolean, errMsg: String, errCode: Int) {
                    onLogin(handled, loginStep, success, errMsg, errCode.toString())
                }
            }
        )
    }

    private fun onLogin(handled: AtomicBoolean, loginStep: LaunchAttempt, success: Boolean, message: String?, code: String?) {
        MiniGameRuntime.handleLoginResult(
            handled, tracker, isActive, loginStep, completion, gameAppId, context, extraData,
            taskId, requireHostLogin, success, message, code
        )
    }
}
