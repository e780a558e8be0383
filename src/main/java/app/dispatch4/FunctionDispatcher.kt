package app.dispatch4

import app.report.MiniGameTracker
import app.vip.VipReportHelper
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult

/**
 * A one-argument function object whose role is picked by [kind]. Kind 29 is a mini-game launch's
 * completion: it closes the launch's tracker with the result (a tracker closes once, so a tracker
 * the launch flow already finished keeps its first result) and hands the result on.
 */
class FunctionDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            29 -> {
                val tracker = first as MiniGameTracker
                @Suppress("UNCHECKED_CAST")
                val completion = second as (Any?) -> Unit
                val result = value as LaunchGameResult
                // Code 0 is a launched game; any other code is a failure with its message.
                tracker.finish(result.code == 0, result.code.toString(), result.msg)
                completion(result)
            }
            25 -> {
                // A web order just created: its metrics event (PurchaseFlowCoroutine queues it in
                // MetricsBuffer), an observation of the attempt's order with the order id.
                val orderId = first as String
                @Suppress("UNCHECKED_CAST")
                val params = second as Map<String, String>
                VipReportHelper.reportEvent(
                    "dt_imp/top_up/pay_observation",
                    params + ("order_id" to orderId) + ("pay_stage" to "order_created"),
                )
            }
            else -> throw IllegalArgumentException("FunctionDispatcher kind $kind")
        }
    }
}
