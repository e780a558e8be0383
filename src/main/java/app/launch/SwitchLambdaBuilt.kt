package app.launch

import android.os.Build
import android.os.SystemClock
import android.widget.Toast


import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.minigame.MiniGameFragment


import app.report.MiniGameTracker
import app.report.MiniGameReporter
import app.auth2.LoginManager
import app.format.AigcToastUtil
import toast.ToastType
import app.minigame.WxMiniGameLauncher
import app.policy.CommercialPolicy
import app.splash.ShortcutHelper
import app.feedback.FeedbackUploadTracker
import app.task5.DispatchTask








/**
 * One function object whose behaviour is picked by kind. Each branch casts receiver and p1 to its
 * own types, so a kind paired with the wrong receiver fails with ClassCastException. The kinds
 * that nothing builds are set aside in SwitchLambdaRoles (kinds 14 and 25 are built only in set-aside
 * roles; 18-20 only by the context-menu modifiers, which nothing reaches).
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor with the argument order swapped and extra left null.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver, null)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            19 -> {
                // A context-menu node's builder, run on the menu's collecting scope (receiver).
                (p1 as (Any?) -> Any?).invoke(receiver)
                Unit
            }

            20 -> {
                // Visits one ancestor carrying the context-menu key: its builder goes to the
                // collector (receiver); the search goes on.
                val collector = receiver as SwitchLambda
                if (p1 is app.compose.menu.ContextMenuModifierNode) {
                    collector.invoke(p1.scope)
                    true
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }

            17 -> {
                // A feedback sent (TaskRunnable 13): the page stops sending, says so, and a second
                // later clears its form and closes (DispatchTask 15).
                val receiver = receiver as FeedbackUploadTracker
                val activity = p1 as FeedbackActivity
                activity.clearPendingRunnable()
                activity.sending = false
                activity.updateSubmitState()
                Toast.makeText(activity, activity.getString(R.string.feedback_sent_successfully), Toast.LENGTH_SHORT).show()
                activity.mainHandler.postDelayed(DispatchTask(15, activity, receiver), 1000L)
                Unit
            }

            22 -> {
                val receiver = receiver as LoginActivity

                receiver.handleBack()
                Unit
            }

            26 -> {
                val receiver = receiver as MiniGameFragment
                val spec = p1 as MiniGameLaunchSpec

                val context = receiver.requireContext()

                val appId = spec.gameUserId
                val commercial = spec.commercialType
                val logger = MiniGameLauncher.LOG

                val gameId = spec.gameId
                val vendor = spec.vendor
                val name = spec.gameName

                logger.log(3, "start-launch game:" + gameId + ", " + vendor + ", " + name)

                // An existing trace for traceId is reused. Otherwise a new one is tagged "wechat"
                // for vendor 1 and "sud" for anything else.
                val trc = MiniGameReporter.findAttempt(spec.launchId) ?: MiniGameReporter.startAttempt(
                    if (vendor == 1) "wechat" else "sud",
                    gameId,
                    name
                )

                // A trace that has already finished makes the launch a no-op.
                if (trc.finished.get()) {
                    return Unit
                }

                if (vendor == 1) {
                    WxMiniGameLauncher.checkPreflight(trc)?.also {
                        AigcToastUtil.showToastRes(context, it.toInt(), ToastType.Failed)
                        return Unit
                    }
                }

                val loginRequired = CommercialPolicy.requiresLogin(commercial)
                val loggedIn = LoginManager.isLoggedIn()
                // action is only used for the log line. The check below queries LoginManager
                // again.
                val action = if (loginRequired && !LoginManager.isLoggedIn()) "block" else "launch"

                logger.log(4, "launcher gameId=" + gameId + " vendor=" + vendor + " commercial=" + commercial + " loggedIn=" + loggedIn + " loginRequired=" + loginRequired + " action=" + action)

                if (loginRequired && !LoginManager.isLoggedIn()) {
                    // The step and the whole trace are finished with the same code.
                    trc.startStage("HostLogin").finish("CLIENT_LOGIN_REQUIRED", success = false)

                    trc.finish(false, "CLIENT_LOGIN_REQUIRED")
                    logger.log(5, "launch skipped, user is not logged in, commercial=" + commercial)
                    AigcToastUtil.showToastRes(context, R.string.mini_game_launch_no_signature, ToastType.Failed)
                    return Unit
                }

                if (vendor == 1) {
                    // Vendor 1 needs API 24 or higher, and other vendors need API 26 or higher.
                    if (Build.VERSION.SDK_INT < 24) {
                        trc.finish(false, "CLIENT_UNSUPPORTED_RUNTIME")
                        return Unit
                    }
                } else {
                    if (Build.VERSION.SDK_INT < 26) {
                        trc.finish(false, "CLIENT_UNSUPPORTED_RUNTIME")
                        return Unit
                    }
                }

                if (gameId.isBlank() || appId.isBlank()) {
                    trc.finish(false, "CLIENT_INVALID_GAME_IDENTITY")
                    return Unit
                }

                // Non-vendor-1 launches need an auth code and end here. The shortcut and code
                // steps below apply only to vendor 1.
                if (vendor != 1) {
                    if (spec.userSignature.isNullOrBlank()) {
                        trc.startStage("AuthCode").finish("CLIENT_EMPTY_SIGNATURE", success = false)

                        trc.finish(false, "CLIENT_EMPTY_SIGNATURE")
                        logger.log(5, "launch skipped, empty user signature, gameId=$gameId")
                        AigcToastUtil.showToastRes(context, R.string.mini_game_launch_no_signature, ToastType.Failed)
                        return Unit
                    }

                    // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the
                    // window. Only accepted launches update lastLaunchAt, so rejected taps do not
                    // extend it. Launches at 1000, 1500 and 2100 ms give accept, reject, accept.
                    val now = SystemClock.elapsedRealtime()

                    // Ignore repeated launches within one second
                    if (now - MiniGameLauncher.lastLaunchTime < 1000L) {
                        trc.finish(false, "CLIENT_LAUNCH_THROTTLED")
                        return Unit
                    }

                    MiniGameLauncher.lastLaunchTime = now
                    MiniGameLauncher.launch(context, spec, trc)
                    return Unit
                }

                ShortcutHelper.savePresentation(context, gameId, name, spec.gameIcon, spec.gameType)

                // Logged-out users get a guest code only when login is not required. The
                // logged-out, login-required case has already returned above.
                if (!LoginManager.isLoggedIn() && !CommercialPolicy.requiresLogin(commercial)) {
                    MiniGameAuthCodeBridge.prefetch(gameId)
                } else if (LoginManager.isLoggedIn()) {
                    MiniGameAuthCodeBridge.prefetchEmpty()
                }

                WxMiniGameLauncher.launchGame(
                    context,
                    spec.gameId,
                    null,
                    trc,
                    loginRequired,
                    com.tencent.minigame_bridge.j(context, 2)
                )
                Unit
            }

            else -> throw IllegalArgumentException("SwitchLambda kind $kind")
        }
    }
}
