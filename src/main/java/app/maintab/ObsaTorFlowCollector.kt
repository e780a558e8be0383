/*
 * Turns values from two flows into main-screen work, chosen by the constructor mode. Mode 0 treats
 * each value as a new tab list and rebuilds the pager around the view model's tabs. Every other
 * mode treats the value as a purchase-recovery event and may show a recover dialog.
 * StartupWelcomeCoroutine creates one collector per mode and collects with it, so emit runs on the
 * collecting coroutine and may suspend there.
 */
package app.maintab

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.registry.TabRegistry
import app.dialog.DialogHelper
import app.monitor5.TaskExecutor
import app.launch.TaskLambda
import app.vip.ItemSource
import app.vip.LoginRequired
import app.vip.PurchaseRecoveryManager
import com.obsator.R
import com.obsator.page.maintab.ObsaTorMainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import vip.recharge.SettlementMatch

/**
 * 主页的 Flow 收集器：mode 0 刷新 Tab 页面，其余 mode 处理购买恢复提示。
 */
internal class ObsaTorFlowCollector(
    private val activity: ObsaTorMainActivity,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * The casts throw ClassCastException if a value does not match the mode, so each mode must be
     * paired with the flow whose element type it expects.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only the list size is used, for logging. The fragments come from
                // viewModel.tabs.value below, so the adapter shows the view model's value at this
                // moment rather than the emitted list itself.
                val fragmentCreators = value as List<*>
                activity.logger.logRaw(Log.INFO, "fragmentCreators, change. size: ${fragmentCreators.size} ")
                // If no FragmentTabAdapter is attached, the whole refresh is skipped, including
                // the top view update.
                val viewPagerAdapter = activity.viewPager.adapter as? FragmentTabAdapter
                viewPagerAdapter?.let {
                    // The index is read before the adapter changes so that the same tab can be
                    // selected again after the data swap.
                    val targetTabIndex = activity.viewModel.tabIndex
                    // topViewReady stays true only across the detach, update, select and attach
                    // steps. The finally block clears it even if one of them throws.
                    activity.topViewReady = true
                    try {
                        // 刷新期间先解除观察器的视图监听
                        activity.tabMediator?.detach()
                        // 更新数据
                        it.updateFragments(activity.viewModel.tabs.value)
                        // 恢复目标 index（无动画）
                        if (targetTabIndex >= 0 && targetTabIndex < it.fragments.size) {
                            // The bounds check skips reselecting when the list has shrunk. For
                            // example, index 3 with 3 fragments keeps whatever item the pager
                            // chose. Passing false selects the item without a scroll animation.
                            activity.viewPager.setCurrentItem(targetTabIndex, false)
                        }
                        // 重新挂上观察器的视图监听
                        activity.tabMediator?.attach()
                    } finally {
                        activity.topViewReady = false
                    }
                    // 更新 topView
                    val viewModel = activity.viewModel
                    // tabIndex is read again here, so if it changed during the refresh, the top
                    // view shows the new value.
                    val tabStrip = viewModel.tabAt(viewModel.tabIndex)
                    activity.updateTopView(tabStrip)
                }
            }

            else -> {
                // Every non-zero mode is routed here.
                showRecoverPrompt(value as ItemSource)
            }
        }
    }

    /**
     * Suspends until loading completes. It shows the prompt only if the activity is resumed and
     * not finishing, and only if at least one key survives filtering. On every path, including
     * cancellation while waiting, the finally block consumes the event's tokens.
     */
    suspend fun showRecoverPrompt(event: ItemSource) {
        try {
            // 等待加载态完成后再判断是否弹窗
            activity.loadingState.first { it == SettlementMatch.COMPLETED }
            // An early return here still runs finally, so a skipped prompt is not retried for this
            // event.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.logger.logRaw(Log.WARN, "恢复提示跳过: 当前生命周期未到RESUMED currentState=${activity.lifecycle.currentState}")
                return
            }
            if (activity.isFinishing || activity.isDestroyed) {
                activity.logger.logRaw(Log.INFO, "恢复提示跳过: Activity正在销毁")
                return
            }

            val userId = TabRegistry.syncRepository?.currentState?.userId
            val requireLogin = event is LoginRequired
            // Keys have the form className:userId:maskedToken, and a missing user id is written as
            // 0; for example LoginRequired:0:<masked token> when nobody is signed in. Each item
            // must be a PayPurchase or the cast throws.
            val idPrefix = event.javaClass.simpleName
            // 构造输入 keys
            val inputKeys = event.items.map { idPrefix + ":" + (userId ?: 0L) + ":" + TaskExecutor.mask((it as app.callback.PayPurchase).token) }
            // 过滤掉命中抑制频控的 key
            val filteredKeys = PurchaseRecoveryManager.filterPromptCandidates(activity, ArrayList(inputKeys))
            // 全部命中抑制：不弹窗
            if (filteredKeys.isEmpty()) {
                activity.logger.logRaw(Log.INFO, "恢复提示跳过: 全部命中抑制频控 keys=${inputKeys.size}")
                return
            }

            // Login-required events get the login message and button, and other events get the
            // pending-recovery message and recover action. The confirm handler receives the user
            // id captured above.
            DialogHelper.showTwoButtonDialog(
                context = activity,
                message = activity.getString(
                    if (requireLogin) R.string.vip_recover_login_required_tip else R.string.vip_recover_pending_dialog_message
                ),
                confirmText = activity.getString(if (requireLogin) R.string.log_in else R.string.vip_recover_action),
                cancelText = activity.getString(R.string.cancel),
                onConfirm = { launchRecoverAction(activity, userId, requireLogin) },
                // Cancel starts the cooldown of these prompts (TaskLambda kind 25).
                onCancel = TaskLambda(25, activity, filteredKeys)
            )
        } finally {
            // 无论是否弹窗都消费该事件
            PurchaseRecoveryManager.consumeEventTokens(event)
        }
    }
}
