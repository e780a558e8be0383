/*
 * Answers the SDK's request for an auth code, either at once with an empty or sample code, or by
 * handing the work to a daemon thread. A request that arrives after the tracker has finished, or
 * before the runtime is supported and initialized, is refused without opening any stage. Otherwise
 * Auth and AuthCode stages are opened, and a code is issued only when the launch check passes and,
 * where required, the host user is logged in. Every path reports its outcome on the AuthCode stage
 * when a tracker is present.
 */
package app.minigame

import app.auth2.LoginManager
import com.tencent.minigame.wrapper.extendcommon.GetAuthCodeCallback
import app.report.MiniGameTracker
import text.StringUtils
import util.DisplayUtils

/** Supplies the SDK with an auth code, or an empty code when none can be issued. */
class AuthCodeCallback(
    @JvmField val tracker: MiniGameTracker?,
    @JvmField val launchCheck: () -> Boolean,
    @JvmField val requireHostLogin: Boolean,
    @JvmField val authScene: String
) : GetAuthCodeCallback {

    override fun execute(callback: (Any?) -> Any?) {
        if (tracker?.finished?.get() == true || !MiniGameRuntime.isSupportedRuntime() || !MiniGameRuntime.unityInitialized) {
            tracker?.getStage("AuthCode")
                ?.finish(false, "CLIENT_RUNTIME_NOT_READY")
            callback.invoke("")
            return
        }

        // Auth is opened at most once, and only after a Launch stage has been recorded.
        if (tracker?.getStage("Launch") != null && tracker.getStage("Auth") == null) {
            MiniGameTracker.startStage(tracker, "Auth")
        }
        val stage = tracker?.let { MiniGameTracker.startStage(it, "AuthCode") }

        if (launchCheck.invoke() && (!requireHostLogin || LoginManager.isLoggedIn())) {
            val gameCall = MiniGameRuntime.pendingCallback
            if (gameCall == null) {
                // No provider: hand out the sample codes in turn.
                val code: String?
                synchronized(MiniGameRuntime) {
                    // The lock keeps two concurrent requests from reading the same index; with 3
                    // codes and resumeCount 4, index 1 is used and the count becomes 5.
                    val providers = AccessPolicy.sampleCodes
                    code = providers.takeIf { it.isNotEmpty() }
                        ?.get(MiniGameRuntime.resumeCount++ % providers.size)
                }
                // The stage counts as successful only when a non-blank code was found; an empty
                // code list yields a failed stage and an empty code.
                stage?.finish(
                    !(code == null || StringUtils.isBlank(code)),
                    "CLIENT_AUTH_PROVIDER_MISSING",
                    extras = DisplayUtils.singletonMap("auth_code_source", "sample")
                )
                MiniGameRuntime.log.logRaw(5, "authCodeCallback: no provider, fallback to sample code=${code != null}")
                callback.invoke(code.orEmpty())
                return
            }

            // On this path execute returns without calling callback; the worker thread receives it
            // and the stage.
            val worker = Thread(
                AuthCodeWorker(gameCall, authScene, stage, callback, tracker, launchCheck, requireHostLogin),
                "wx-minigame-authcode"
            )
            worker.isDaemon = true
            worker.start()
            return
        }

        // The launch check runs a second time here for the log, so its side effects, if any,
        // happen twice on this path.
        MiniGameRuntime.log.logRaw(
            4,
            "authCode action=block requireHostLogin=$requireHostLogin loggedIn=${LoginManager.isLoggedIn()} canLaunch=${launchCheck.invoke()}"
        )
        stage?.finish(false, "CLIENT_LOGIN_REQUIRED")
        callback.invoke("")
    }
}
