// Roles of a_2 that nothing builds or calls, set aside unchanged (out of the build).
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
 * The kinds of a_2 that nothing builds (all but 7, lazy.layout.x0 kind 17, and 9, LoginCoroutine kind 0; 1
 * VipRechargeObserver, 6 ResultCoroutine and 12 (default) RecommendLoadCoroutine are built only by code that nothing calls).
 */
class a_2Roles {
    /**
     * Receiver for the active branch; each branch of emit casts c, and casts value, to the types
     * that branch handles.
     */
    @JvmField val c: Any = Unit
    /**
     * Picks the branch of emit; any number without its own case (7, 9, 12 and up, negatives)
     * reaches the banner branch.
     */
    @JvmField val b: Int = 0

    // branches of the kind switch
    suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                val foldingFeature = value as ConfigUpdate
                val paneHolder = c as e
                // With no holder reference d, the update is dropped and no transition starts.
                val wrapper = paneHolder.d ?: return
                val slidingPaneLayout = wrapper.target as SlidingPaneLayout
                slidingPaneLayout.v = foldingFeature

                val slideTransition = SlideTransition()
                slideTransition.setDuration(300L)
                // Bezier control points (0.2, 0) and (0, 1) give a slow start that eases out over
                // the 300 ms.
                slideTransition.setInterpolator(
                    PathInterpolator(0.2f, 0f, 0f, 1f)
                )

                // The delayed transition is begun before requestLayout, so it precedes the
                // relayout requested for the stored update.
                TransitionHelper.beginDelayed(slidingPaneLayout, slideTransition)
                slidingPaneLayout.requestLayout()
            }

            2 -> {
                value as Unit
                val asyncLoader = c as AsyncLoader
                // Connects only while the current state is not ConnectedState, so repeated signals
                // leave a live connection alone.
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
                // Accepts any Number and narrows it, so a Long or Double id is truncated to Int.
                val resId = (value as Number).toInt()
                AigcToastUtil.showToastRes(c as Context, resId, ToastType.Failed)
            }

            5 -> {
                val selectedIds = value as Set<String>
                val callback = c as (Set<String>) -> Unit
                callback.invoke(selectedIds)
            }

            8 -> {
                val progress = (value as Number).toFloat()
                val progressState = c as ProgressState
                progressState.progress.update(progress)
            }

            10 -> {
                value as Unit
                val taskAdapter = c as TaskAdapter
                // Runs only on API 34 and above; earlier releases ignore the signal.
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
                // needsReset is cleared before reset so that it acts once. When it is true, reset
                // runs and then load, and the next state goes straight to load.
                if (stateHolder.needsReset) {
                    stateHolder.needsReset = false
                    stateHolder.reset()
                }
                // Load is keyed by the id of the state's data, always with LoadType.GENERAL.
                UiStateHolder.load(stateHolder, state.data.id, LoadType.GENERAL)
            }
            1 -> {
                val loginStatus = value as LoginStatus?
                val activity = c as VipRechargeActivity
                // A null status, or a finishing or destroyed activity, skips everything, so no
                // toast reaches a dying screen.
                if (loginStatus != null && !activity.isFinishing && !activity.isDestroyed) {
                    val viewModel = activity.getViewModel()
                    // The toast text depends on the status read from the view model's flow, not on
                    // the emitted value.
                    val consumedStatus = viewModel.statusFlow.value
                    viewModel.statusFlow.j(null)
                    val confirmedStatus = consumedStatus?.takeIf {
                        val connManager = TabRegistry.connectionManager
                        // The status is kept only when the registry's current state is the very
                        // object (identity) held as activeSession. With no connection manager,
                        // this holds only if activeSession is null.
                        connManager?.getCurrentState() === viewModel.activeSession
                    }
                    if (confirmedStatus != null) {
                        // EXPIRED picks the validation-expired text; every other status picks the
                        // retry text.
                        val resId = if (confirmedStatus == LoginStatus.EXPIRED)
                            R.string.vip_login_validation_expired
                        else
                            R.string.network_issue_retry
                        AigcToastUtil.showToast(activity, activity.getString(resId), ToastType.Text)
                    }
                }
            }

            6 -> {
                value as Map<*, *>
                val activity = c as AccelerateResultActivity
                val game = activity.serviceGameInfo ?: return
                // Stops when the activity holds no game or the cache has no entry for its package
                // name.
                val cached = GameCache.instance.findGame(game.packageName) ?: return

                // cached.icon is read before applyTo replaces serviceGameInfo. The images reload
                // with it only when it differs from the previous game's gameIcon.
                val oldIcon = cached.icon
                activity.serviceGameInfo = cached.applyTo(game)
                (activity.gameNameText.value as TextView).text = activity.serviceGameInfo?.gameName ?: ""
                if (game.gameIcon != oldIcon) {
                    activity.loadIconImage(oldIcon)
                    activity.loadBackgroundImage(oldIcon)
                }
                // updateTools runs whether or not the icon changed.
                activity.updateTools()
            }

            else -> {
                // Items are passed to the banner view unchecked; only the list type is cast.
                val banners = value as List<*>
                val fragment = c as RecommendFragment
                val log = fragment.logger
                log.logRaw(4, "onCreateView, \u63a5\u6536\u5230 banners: ${banners.size}")

                val bannerView = fragment.footerHolder.value as BannerView
                // An empty list hides the view. Otherwise the view is shown, auto-scrolls every
                // 4000 ms and receives the items tagged with the recommend source.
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
