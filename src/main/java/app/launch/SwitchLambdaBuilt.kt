package app.launch

import android.os.Build
import android.os.SystemClock
import android.widget.Toast


import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ResourceItem
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.minigame.MiniGameFragment


import app.report.MiniGameTracker
import app.report.MiniGameReporter
import app.auth2.LoginManager
import app.auth2.ScreenLambda
import app.format.AigcToastUtil
import toast.ToastType
import app.minigame.WxMiniGameLauncher
import app.minigame.InitResult
import app.policy.CommercialPolicy
import app.splash.ShortcutHelper
import app.tools.LotteryItem
import app.task5.DispatchTask
import app.feedback.FeedbackUploadTracker



import n4.b2_2





/**
 * One function object whose behaviour is picked by kind. Each branch casts receiver and p1 to its
 * own types, so a kind paired with the wrong receiver fails with ClassCastException. The kinds
 * that nothing builds are set aside in SwitchLambdaRoles.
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
            14 -> {
                val receiver = receiver as ScreenLambda
                val result = p1 as InitResult

                // An explicit message wins. Otherwise the code is reported unless it is "0", so
                // success with no message yields null.
                val msg = result.message ?: result.code.takeUnless { it == "0" }

                receiver.invoke(result.success, msg)
                Unit
            }

            17 -> {
                val receiver = receiver as FeedbackUploadTracker
                val activity = p1 as FeedbackActivity
                activity.clearPendingRunnable()
                activity.sending = false

                activity.updateSubmitState()
                Toast.makeText(activity, activity.getString(R.string.feedback_sent_successfully), Toast.LENGTH_SHORT)
                    .show()

                // After 1000 ms, DispatchTask kind 15 runs with the activity and tracker.
                activity.mainHandler.postDelayed(DispatchTask(15, activity, receiver), 1000L)
                Unit
            }

            18 -> {
                val receiver = receiver as q2.c_2
                val menuData = p1 as m2.a_2

                receiver.r.invoke(menuData, n4.k.h(receiver, o4.m0.b))
                Unit
            }

            19 -> {
                val receiver = receiver as m2.a_2
                val res = p1 as (Any?) -> Any?

                res.invoke(receiver)
                Unit
            }

            20 -> {
                val receiver = receiver as SwitchLambda
                val node = p1 as b2_2

                // Only q2.a_2 nodes may carry this key. Any other node type throws.
                if (node is q2.a_2) {
                    receiver.invoke(node.p)
                    true
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }

            22 -> {
                val receiver = receiver as LoginActivity

                receiver.handleBack()
                Unit
            }

            25 -> {
                val receiver = receiver as LotteryItem
                val scope = p1 as f2.i

                val items = receiver.resourceGroup.items
                val visibleItems = ArrayList<Any?>()

                // An item is counted and shown only if it passes both iconUrl checks and the
                // amount check. scope.p receives the filtered count.
                for (element in xb0.o.v0(items) as Iterable<*>) {
                    val item = element as ResourceItem
                    val iconUrl = item.iconUrl
                    if (iconUrl != null && !iconUrl.isBlank()) {
                        val url = item.iconUrl
                        if (url != null && url.startsWith("http", false)) {
                            val amount = item.amount
                            if (amount != null && !amount.isBlank()) {
                                visibleItems.add(element)
                            }
                        }
                    }
                }

                scope.p(
                    visibleItems.size,
                    null,
                    f2.s.b,
                    i3.h(1836938213, true, f2.h(visibleItems, 3))
                )
                Unit
            }

            26 -> {
                val receiver = receiver as MiniGameFragment
                val spec = p1 as MiniGameLaunchSpec

                val context = receiver.requireContext()

                val appId = spec.appId
                val commercial = spec.commercial
                val logger = MiniGameLauncher.logger

                val gameId = spec.gameId
                val vendor = spec.vendor
                val name = spec.name

                logger.log(3, "start-launch game:" + gameId + ", " + vendor + ", " + name)

                // An existing trace for traceId is reused. Otherwise a new one is tagged "wechat"
                // for vendor 1 and "sud" for anything else.
                val trc = MiniGameReporter.find(spec.traceId) ?: MiniGameReporter.start(
                    8,
                    if (vendor == 1) "wechat" else "sud",
                    gameId,
                    name,
                    null
                )

                // A trace that has already finished makes the launch a no-op.
                if (trc.finished.get()) {
                    return Unit
                }

                if (vendor == 1) {
                    WxMiniGameLauncher.checkPreflight(trc)?.also {
                        AigcToastUtil.show(context, it.toInt(), ToastType.Failed)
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
                    MiniGameTracker.step(
                        trc,
                        "HostLogin"
                    ).finish(false, "CLIENT_LOGIN_REQUIRED")

                    trc.finish(false, "CLIENT_LOGIN_REQUIRED")
                    logger.log(5, "launch skipped, user is not logged in, commercial=" + commercial)
                    AigcToastUtil.show(context, R.string.mini_game_launch_no_signature, ToastType.Failed)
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
                    if (spec.authCode.isBlank()) {
                        MiniGameTracker.step(
                            trc, "AuthCode"
                        ).finish(false, "CLIENT_EMPTY_SIGNATURE")

                        trc.finish(false, "CLIENT_EMPTY_SIGNATURE")
                        logger.log(5, "launch skipped, empty user signature, gameId=$gameId")
                        AigcToastUtil.show(context, R.string.mini_game_launch_no_signature, ToastType.Failed)
                        return Unit
                    }

                    // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the
                    // window. Only accepted launches update lastLaunchAt, so rejected taps do not
                    // extend it. Launches at 1000, 1500 and 2100 ms give accept, reject, accept.
                    val now = SystemClock.elapsedRealtime()

                    // Ignore repeated launches within one second
                    if (now - MiniGameLauncher.lastLaunchAt < 1000L) {
                        trc.finish(false, "CLIENT_LAUNCH_THROTTLED")
                        return Unit
                    }

                    MiniGameLauncher.lastLaunchAt = now
                    MiniGameLauncher.launch(context, spec, trc)
                    return Unit
                }

                ShortcutHelper.updateShortcut(context, gameId, name, spec.iconUrl, spec.launchExtra)

                // Logged-out users get a guest code only when login is not required. The
                // logged-out, login-required case has already returned above.
                if (!LoginManager.isLoggedIn() && !CommercialPolicy.requiresLogin(commercial)) {
                    MiniGameAuthCodeBridge.useGuestCode(gameId)
                } else if (LoginManager.isLoggedIn()) {
                    MiniGameAuthCodeBridge.useAccountCode()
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
