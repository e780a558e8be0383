/*
 * Connects the activity's view model flows to UI handlers. Each method suspends while its
 * collection restarts on every entry into the given lifecycle state.
 */
package app.vip.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obsator.page.vip.VipRechargeActivity

/**
 * VIP充值页面观察者
 *
 * 负责观察 ViewModel 中的数据流，并根据数据变化更新 UI 状态。
 */
class VipRechargeObserver(private val activity: VipRechargeActivity) {

    suspend fun observe() {
        // A fresh PaymentStageCollector is created each time STARTED is re-entered. Collection is
        // cancelled below STARTED, so stages are not collected then.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val vm = activity.viewModel
            vm.events.collect(PaymentStageCollector(activity))
        }
    }

    suspend fun observeStatus() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.viewModel.statusFlow.collect(androidx.slidingpanelayout.widget.a_2(activity, 1))
        }
    }

}
