package androidx.slidingpanelayout.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.auth2.AuthOutcome
import app.auth2.FailureResult
import app.auth2.LoginManager
import app.auth2.LoginStatus
import app.auth2.LoginSuccess
import app.booster.task2.BoosterViewModel
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.page.accelerate.AccelerateResultActivity
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.page.recommend.RecommendFragment
import com.obsator.page.view.BannerView
import com.obsator.page.vip.VipRechargeActivity
import config.ConfigUpdate
import vip.subscription.cancel.AsyncLoader
import vip.subscription.cancel.ConnectedState
import booster.GameCache
import app.sync.AnimationHelper
import app.sync.TaskAdapter
import app.booster2.InstallState
import app.state.InstallEventType
import kotlinx.coroutines.flow.FlowCollector
import app.toast.LoadingToast
import app.compose.bridge.ProgressState
import registry.TabRegistry
import app.report.BannerSource
import app.boost2.BoostRewardRetryManager
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import app.task5.DispatchTask
import app.format.AigcToastUtil
import toast.ToastType
import transition.SlideTransition
import transition.TransitionHelper
import uistate.LoadType
import uistate.UiState
import uistate.UiStateHolder

/**
 * One collector class serves many flows: b picks the branch, and c must be the type that branch
 * casts to, or the first emit throws ClassCastException.
 */
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                val foldingFeature = value as ConfigUpdate
                val paneHolder = c as e
                // Nothing to update once the holder's reference is gone.
                val wrapper = paneHolder.d ?: return
                val slidingPaneLayout = wrapper.target as SlidingPaneLayout
                slidingPaneLayout.v = foldingFeature

                // 300 ms slide on a (0.2, 0, 0, 1) cubic path. It begins before requestLayout so
                // the relayout for the new feature falls inside the transition.
                val slideTransition = SlideTransition()
                slideTransition.setDuration(300L)
                slideTransition.setInterpolator(
                    PathInterpolator(0.2f, 0f, 0f, 1f)
                )

                TransitionHelper.beginDelayed(slidingPaneLayout, slideTransition)
                slidingPaneLayout.requestLayout()
            }

            1 -> {
                val loginStatus = value as LoginStatus?
                val activity = c as VipRechargeActivity
                // Skipped for a null status or an activity that is finishing or destroyed.
                if (loginStatus != null && !activity.isFinishing && !activity.isDestroyed) {
                    val viewModel = activity.getViewModel()
                    // Read and then cleared, so a given status produces at most one toast even if
                    // the flow emits again.
                    val consumedStatus = viewModel.statusFlow.value
                    viewModel.statusFlow.j(null)
                    // Toast only if the current connection state is the very object held as this
                    // view model's session; otherwise the status is dropped, already cleared.
                    val confirmedStatus = consumedStatus?.takeIf {
                        val connManager = TabRegistry.connectionManager
                        connManager?.getCurrentState() === viewModel.activeSession
                    }
                    if (confirmedStatus != null) {
                        // EXPIRED gets the expiry message; every other status gets the retry
                        // message.
                        val resId = if (confirmedStatus == LoginStatus.EXPIRED)
                            R.string.vip_login_validation_expired
                        else
                            R.string.network_issue_retry
                        AigcToastUtil.showToast(activity, activity.getString(resId), ToastType.Text)
                    }
                }
            }

            2 -> {
                value as Unit
                val asyncLoader = c as AsyncLoader
                // Avoids reconnecting a loader that is already connected.
                if (asyncLoader.connectionState.current() !is ConnectedState) {
                    AsyncLoader.connect(asyncLoader, true)
                }
            }

            3 -> {
                value as Unit
                val action = c as Function0<*>
                action.invoke()
            }

            4 -> {
                val resId = (value as Number).toInt()
                AigcToastUtil.showToastRes(c as Context, resId, ToastType.Failed)
            }

            5 -> {
                val selectedIds = value as Set<String>
                val callback = c as (Set<String>) -> Unit
                callback.invoke(selectedIds)
            }

            6 -> {
                // Only the emission matters; the map contents are not read.
                value as Map<*, *>
                val activity = c as AccelerateResultActivity
                val game = activity.serviceGameInfo ?: return
                val cached = GameCache.instance.findGame(game.packageName) ?: return

                // The comparison below uses game, the object read before applyTo. Images reload
                // from the cached icon only when the two differ.
                val oldIcon = cached.icon
                activity.serviceGameInfo = cached.applyTo(game)
                (activity.gameNameText.value as TextView).text = activity.serviceGameInfo?.gameName ?: ""
                if (game.gameIcon != oldIcon) {
                    activity.loadIconImage(oldIcon)
                    activity.loadBackgroundImage(oldIcon)
                }
                activity.updateTools()
            }

            7 -> {
                val installPair = value as Pair<*, *>
                val viewModel = c as BoosterViewModel
                val log = viewModel.logger
                log.logRaw(
                    4,
                    "observeAppInstall, \u6536\u5230\u5b89\u88c5\u76f8\u5173 ${installPair.second}"
                )
                // Compared by identity. The initial fetch emission is logged and skipped, so it
                // never requests a page.
                if (installPair.second === InstallState.initFetch) {
                    log.logRaw(4, "observeAppInstall, first fetch ignore.")
                    return
                }
                viewModel.requestPage(InstallEventType.oterAppInstall)
            }

            8 -> {
                val progress = (value as Number).toFloat()
                val progressState = c as ProgressState
                progressState.progress.update(progress)
            }

            9 -> {
                val authResult = value as AuthOutcome?
                val activity = c as LoginActivity
                val loginResult = activity.getLoginViewModel().loginResult
                // Read and then reset to null, so each result is handled once. The emitted
                // authResult itself is never read.
                val consumedResult = loginResult.value
                loginResult.value = null
                when (consumedResult) {
                    is LoginSuccess -> {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            val lifecycle = activity.lifecycle
                            val currentState = lifecycle.currentState
                            // A success that arrives below RESUMED, or while finishing, is
                            // consumed with no report or navigation.
                            if (currentState >= Lifecycle.State.RESUMED) {
                                val isFromMain = activity.isFromMain
                                // Reset right after reading, so loginEvents is posted at most once
                                // per flag.
                                activity.isFromMain = false
                                
                                // Code "0" with an empty message reports success.
                                activity.reportLoginResult("0", "", true)
                                BoostRewardRetryManager.processQueueAsync()
                                if (isFromMain) {
                                    LoginManager.loginEvents.post(Unit)
                                }
                                LoadingToast.dismiss()
                                
                                val launch = activity.pendingLaunch
                                val launchTarget = launch.launchTarget as LaunchTarget?
                                val loggedOut = launch.loggedOut
                                val originalIntent = launch.originalIntent as Intent?
                                val requestCode = launch.requestCode
                                
                                if (!loggedOut) {
                                    if (launchTarget != null) {
                                        val rechargeIntent = VipEntryRouter.buildRechargeIntent(activity, launchTarget)
                                        if (!with(VipEntryRouter) { activity.tryOpenInOriginalTask(rechargeIntent, requestCode) }) {
                                            // When this activity is the task root, the main screen
                                            // is started beneath recharge, so Back lands on main
                                            // rather than leaving the app.
                                            if (!activity.isTaskRoot()) {
                                                activity.startActivity(rechargeIntent)
                                            } else {
                                                val mainIntent = Intent(activity, ObsaTorMainActivity::class.java)
                                                activity.startActivities(arrayOf(mainIntent, rechargeIntent))
                                            }
                                        }
                                    }
                                } else {
                                    // The logged-out path delegates even when launchTarget is
                                    // null.
                                    VipEntryRouter.openVipRecharge(activity, launchTarget, originalIntent, requestCode)
                                }
                                // Reached on every RESUMED success path, including when no
                                // recharge screen was opened.
                                activity.finish()
                            }
                        }
                    }

                    is FailureResult -> {
                        val errorMessage = activity.getString(R.string.login_fail)
                        // Falls back to a fixed code when the failure carries none.
                        val errorCode = (consumedResult as FailureResult).code?.toString() ?: "CLIENT_HOST_LOGIN_FAILED"
                        activity.reportLoginResult(errorCode, errorMessage, false)
                        activity.runOnUiThread(DispatchTask(17, activity, errorMessage))
                    }

                    null -> {}
                }
            }

            10 -> {
                value as Unit
                val taskAdapter = c as TaskAdapter
                // Runs only on API 34 and above; older versions do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    val inputMethodManager = taskAdapter.getInputMethodManager()
                    val view = taskAdapter.secondary as View
                    AnimationHelper.update(inputMethodManager, view)
                }
            }

            11 -> {
                val state = value as UiState
                val stateHolder = c as UiStateHolder
                stateHolder.state = state
                if (stateHolder.needsReset) {
                    // The flag is cleared before reset, so reset runs once per time it is set. The
                    // load below runs for every state.
                    stateHolder.needsReset = false
                    stateHolder.reset()
                }
                UiStateHolder.load(stateHolder, state.data.id, LoadType.GENERAL)
            }

            else -> {
                val banners = value as List<*>
                val fragment = c as RecommendFragment
                val log = fragment.logger
                log.logRaw(4, "onCreateView, \u63a5\u6536\u5230 banners: ${banners.size}")

                val bannerView = fragment.footerHolder.value as BannerView
                // An empty list hides the banner. Otherwise it auto-scrolls every 4000 ms.
                if (banners.isEmpty()) {
                    log.logRaw(4, "setupBanner, items size is empty.")
                    bannerView.setVisibility(View.GONE)
                } else {
                    bannerView.setVisibility(View.VISIBLE)
                    bannerView.setAutoScrollDelay(4000L)
                    bannerView.setBannerItems(banners, BannerSource.recommend)
                }
            }
        }
    }
}
