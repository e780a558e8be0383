/*
 * Routes billing events for an order into the owning VipPaymentTrace. A host_resume event only
 * starts persistence, and every other stage is recorded against the order. An accepted billing
 * launch also starts a timeout job on the owner's scope. Failed or pending stages are reported
 * through VipReportHelper, but only when the owner knows the order's info.
 */
package app.vip

import kotlinx.coroutines.launch

class BillingEventHandler internal constructor(
    private val owner: VipPaymentTrace,
) {
    fun onBillingEvent(orderId: String, stage: String, fields: Map<String, String>, error: Throwable?) {
        // Returning here skips recordOrderStage and reporting.
        if (stage == "host_resume") {
            owner.launchPersistence()
            return
        }
        // The timeout job marks the order after 30 seconds unless a terminal status or a callback
        // was recorded first.
        if (stage == "billing_launch_result" && fields["launch_status"] == "accepted") {
            owner.scope.launch { BillingCallbackTimeoutJob(0, orderId).run() }
        }
        owner.recordOrderStage(orderId, stage, error, fields)

        // An order without info is still recorded above; for billing_failed, absent fields are
        // reported as empty strings.
        val orderInfo = owner.getOrderInfo(orderId) ?: return
        when (stage) {
            "billing_failed" -> VipReportHelper.reportPayResult(
                payContext = orderInfo,
                status = fields["pay_status"].orEmpty(),
                failCode = fields["fail_code"].orEmpty(),
                failStage = fields["fail_stage"].orEmpty(),
                errorMessage = fields["error_msg"].orEmpty(),
                resultSource = fields["error_source"].orEmpty(),
                cause = error,
                errorCode = fields["error_code"].orEmpty(),
                errorType = fields["error_type"].orEmpty(),
            )
            "billing_pending" -> VipReportHelper.reportPayResult(
                payContext = orderInfo,
                status = "pending",
                failStage = "billing",
                resultSource = "GooglePayChannel.handlePurchases",
            )
        }
    }

    internal suspend fun reconcile(
        orderId: String,
        orderInfo: VipPaymentTrace.ReconciliationSession,
        purchaseToken: Int,
    ): Any? = owner.reconcileOrder(orderId, orderInfo, purchaseToken)
}
