package app.minigame

import app.auth2.LoginManager
import app.launch.MiniGameAuthCodeBridge
import app.report.MiniGameTracker
import com.tencent.minigame.wrapper.extendcommon.GetAuthCodeCallback
import kotlinx.coroutines.launch

/**
 * Gives the mini-game SDK the host's auth code for [gameAppId] (null: the shortcut entry, whose
 * game is not known here, asks with the shared empty key). It answers with an empty code when the
 * launch is over or no longer active, or when the host login it needs is missing; the AuthCode
 * stage of [tracker], when there is one, records the outcome.
 */
class OpenGameCallback(
    private val tracker: MiniGameTracker?,
    private val isActive: () -> Boolean,
    private val requireHostLogin: Boolean,
    private val gameAppId: String?,
) : GetAuthCodeCallback {

    override fun execute(callback: (String) -> Unit) {
        val canceled = tracker?.finished?.get() == true || !isActive()
        if (canceled || (requireHostLogin && !LoginManager.isLoggedIn())) {
            MiniGameRuntime.log.log(4, "authCode action=block requireHostLogin=$requireHostLogin loggedIn=${LoginManager.isLoggedIn()}")
            tracker?.startStage("AuthCode")?.finish(if (canceled) "CLIENT_CANCELED" else "CLIENT_LOGIN_REQUIRED", success = false)
            callback("")
            return
        }
        val stage = tracker?.startStage("AuthCode")
        MiniGameAuthCodeBridge.scope.launch {
            val outcome = MiniGameAuthCodeBridge.fetchAuthCode(gameAppId.orEmpty())
            val code = outcome.code
            if (code.isNullOrBlank()) {
                stage?.finish(outcome.errorCode ?: "CLIENT_AUTH_CODE_EMPTY", outcome.errorMessage, success = false)
                callback("")
            } else {
                stage?.finish(success = true)
                callback(code)
            }
        }
    }
}
