package app.tasks

import app.minigame.MiniGameRuntime
import com.tencent.minigame_bridge.WxaApiManager

/**
 * An action queued on the mini-game SDK's init queue, picked by [kind]; it gets the init result.
 * Kind 13 clears the SDK's login state once init succeeded; a failed init is handed to the
 * callback as is. The clear's own result reaches the callback on the main thread.
 */
class CallbackAction(
    private val callback: (Boolean, String) -> Unit,
    private val kind: Int,
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        when (kind) {
            13 -> {
                if (!success) {
                    callback(false, message.orEmpty())
                    return
                }
                WxaApiManager.clearAuth { cleared, errMsg ->
                    MiniGameRuntime.log.log(4, "clearAuth: success=$cleared, errMsg=$errMsg")
                    MiniGameRuntime.runOnMainThread { callback(cleared, errMsg.orEmpty()) }
                }
            }
            else -> throw IllegalArgumentException("CallbackAction kind $kind")
        }
    }
}
