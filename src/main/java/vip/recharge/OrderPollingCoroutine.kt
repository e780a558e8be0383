/*
 * Polls the backend for one membership order's payment status and, once a terminal status arrives,
 * reports it, notifies order observers, runs the order's success callback, refreshes membership
 * state and emits the outcome on pollingEvents. The extension works through VipRechargeViewModel
 * state that other code also touches: handledOrderIds, recoveredOrders, successCallbacks,
 * reportContexts, paymentTrace, userBackOrderId, activeOrder and pendingOrders. A failed query is
 * counted but does not end the loop, and a non-terminal status just waits pollInterval. If no
 * terminal status arrives in time, the order is reported as a timeout and the order itself is
 * emitted again.
 */
package vip.recharge

import app.account.MemberPurchaseReporter
import app.account.UserAccount
import app.boost2.PurchaseTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.vip.MemberCheckoutDedup
import app.vip.OrderEvents
import app.vip.PaymentTraceRegistry
import app.vip.PaymentTraceReporter
import ug.RefreshAfterPurchase
import ug.RefreshAfterQuery
import app.result.ApiError
import app.result.ApiSuccess
import app.callback.LogSanitizer
import zk.AccountManager

/**
 * 轮询订单支付结果：最多调用 maxAttempts 次 getMembershipOrderStatus，两次查询间隔 pollInterval。
 *
 * - 命中终态（3 失败 / 4 成功 / 5 取消 / 6 过期）→ 上报、刷新会员状态并结算，随后返回。
 * - 轮询期间账号已切换 → 仅刷新待处理订单标记后返回。
 * - 全部次数耗尽 → 按超时上报并把订单重新发出。
 */
internal suspend fun VipRechargeViewModel.pollOrderStatus(order: PollingOrder, entryAccount: UserAccount?) {
    // The count is read once here and used for the loop bound and for the exhaustion summary.
    val attempts = maxAttempts
    // These three values are only read on the exhaustion path to build the timeout summary.
    var failedQueries = 0
    var lastError: ApiError? = null
    var lastStatus: Int? = null

    for (index in 0 until attempts) {
        logger.log(4, "startOrderPolling index=$index orderId=${order.orderId}")
        when (val result = paymentRepository.fetchOrderStatus(order.orderId)) {
            is ApiSuccess -> {
                // 查询期间账号已切换，放弃本次轮询
                if (AccountManager.currentSession?.account?.userId != entryAccount?.userId) {
                    // The order is left unsettled here: no report, callback or emission, only the
                    // pending flag is recomputed. The account check runs only after a successful
                    // query.
                    hasPendingOrders.value = pendingOrders.isNotEmpty()
                    return
                }
                val rsp = result.data
                lastStatus = rsp.status
                val orderId = order.orderId
                logger.logFormat(
                    4,
                    "startOrderPolling.getMembershipOrderStatus orderId={}, status={}, payTime={}",
                    orderId, rsp.status, rsp.payTime
                )
                val status = rsp.status
                // Statuses 3 to 6 are terminal. Any other status falls through to the delay and
                // the next attempt.
                if (status == 3 || status == 4 || status == 5 || status == 6) {
                    // Recovered orders are added to handledOrderIds once settled, so a later poll
                    // of the same order returns here without reporting twice.
                    if (handledOrderIds.contains(orderId)) return

                    // The registry is checked first. The view model's own paymentTrace is used
                    // only if it belongs to this order.
                    val trace = PaymentTraceRegistry.find(orderId)
                        ?: paymentTrace?.takeIf { it.orderId == orderId }
                    if (trace != null) {
                        // For example, status 5 is reported as "cancel". The failure code sent is
                        // failCode, or failMsg when failCode is blank.
                        val outcome = when (status) {
                            3 -> "fail"
                            4 -> "success"
                            5 -> "cancel"
                            6 -> "expired"
                            else -> status.toString()
                        }
                        PaymentTraceReporter.report(
                            trace, outcome, rsp.failCode.ifBlank { rsp.failMsg }, "order", rsp.failMsg,
                            "VipRechargeViewModel.startOrderPolling.getMembershipOrderStatus"
                        )
                    }

                    // A cancel is tagged "user_back" only when this order is the one the user
                    // backed out of. Statuses 3 and 4 both count as finished.
                    when (status) {
                        5 -> {
                            val reason = if (userBackOrderId == orderId) "user_back" else "order_cancelled"
                            OrderEvents.observers.notify { it.onOrderClosed(orderId, reason) }
                        }
                        6 -> OrderEvents.observers.notify { it.onOrderClosed(orderId, "timeout") }
                        else -> OrderEvents.observers.notify { it.onOrderFinished(orderId) }
                    }
                    // The marker is cleared so that a later cancel of another order is not tagged
                    // as a user back.
                    if (userBackOrderId == orderId) {
                        userBackOrderId = null
                    }

                    // The context is removed for every terminal status, but only fail (3) and
                    // success (4) are reported from it. A cancel or expiry drops it unreported.
                    val reportContext = reportContexts.remove(orderId)
                    if ((status == 3 || status == 4) && reportContext != null) {
                        val succeeded = status == 4
                        // The code falls back from failCode to failMsg and then to the status.
                        // When both are blank and the status is 3, the code is "3".
                        val failCode = rsp.failCode.ifBlank { rsp.failMsg.ifBlank { status.toString() } }
                        val failMsg = rsp.failMsg
                        if (orderId.isNotBlank()) {
                            if (!succeeded) {
                                reportContext.reportFailure(
                                    "payment", failCode, orderId, failMsg,
                                    "VipRechargeViewModel.startOrderPolling.getMembershipOrderStatus"
                                )
                            } else if (!reportContext.successReported) {
                                reportContext.successReported = true
                                reportContext.track(
                                    "PaymentSucc",
                                    reportContext.baseParams + mapOf("event_code" to "PaymentSucc", "order_id" to orderId)
                                )
                            }
                        }
                    }

                    if (status == 4) {
                        val amount = rsp.amount
                        val currencyCode = rsp.currencyCode
                        val purchaseLogger = MemberCheckoutDedup.logger
                        // The order id is recorded only after report returns true, so a false
                        // result leaves the id open for a later success to report. Exceptions are
                        // logged and do not stop settlement.
                        try {
                            if (orderId.isBlank()) {
                                purchaseLogger.log(
                                    5,
                                    "skip member_purchase: blank order id, amount[$amount], currency[$currencyCode]"
                                )
                            } else if (MemberCheckoutDedup.isRecorded("purchase_order_ids", orderId)) {
                                purchaseLogger.log(4, "skip member_purchase: duplicated orderId[$orderId]")
                            } else if (!MemberPurchaseReporter.report(orderId, amount, currencyCode)) {
                                purchaseLogger.log(
                                    5,
                                    "member_purchase not reported, kept unmarked: orderId[$orderId], amount[$amount], currency[$currencyCode]"
                                )
                            } else {
                                MemberCheckoutDedup.record("purchase_order_ids", orderId)
                                purchaseLogger.log(
                                    4,
                                    "report member_purchase: orderId[$orderId], amount[$amount], currency[$currencyCode]"
                                )
                            }
                        } catch (e: Exception) {
                            purchaseLogger.log(
                                5,
                                "report member_purchase failed: orderId[$orderId], msg[${e.message}]",
                                e
                            )
                        }
                    }

                    // 恢复的订单保留回调，其余订单取出即移除
                    val callback = if (recoveredOrders.containsKey(orderId)) {
                        successCallbacks[orderId]
                    } else {
                        successCallbacks.remove(orderId)
                    }
                    val settled: Boolean
                    if (status == 4) {
                        // settled is true only if the callback returns true within the timeout. A
                        // missing callback or a timeout gives false, and the order is then
                        // re-emitted instead of settled.
                        if (recoveredOrders.containsKey(orderId)) {
                            // 恢复的订单最多等待回调 30 秒
                            settled = withTimeoutOrNull(30000L) { callback?.invoke(order.orderId) } == true
                        } else {
                            // For other orders the callback's return value is ignored and the
                            // order always counts as settled.
                            if (callback != null) {
                                callback(orderId)
                            }
                            settled = true
                        }
                        // A success refreshes with RefreshAfterPurchase, while fail, cancel and
                        // expiry refresh with RefreshAfterQuery.
                        refreshMembership(RefreshAfterPurchase)
                        PurchaseTracker.onPurchaseCompleted("vip", order.orderId)
                    } else {
                        refreshMembership(RefreshAfterQuery)
                        settled = true
                    }

                    hasPendingOrders.value = pendingOrders.isNotEmpty()
                    logger.logFormat(
                        4,
                        "startOrderPolling.getMembershipOrderStatus settled: orderId={}, status={}, failCode={}, failMsg={}",
                        orderId, status, rsp.failCode, LogSanitizer.sanitize(rsp.failMsg ?: "")
                    )
                    if (paymentTrace?.orderId == orderId) {
                        paymentTrace = null
                    }
                    // The account is checked again because the callback wait can take up to 30
                    // seconds. Returning here skips the emission and leaves any retained callback
                    // in successCallbacks.
                    if (recoveredOrders.containsKey(orderId)) {
                        if (AccountManager.currentSession?.account?.userId != entryAccount?.userId) {
                            hasPendingOrders.value = pendingOrders.isNotEmpty()
                            return
                        }
                    }
                    // On success the callback is dropped, recovered orders are marked handled, and
                    // activeOrder is cleared before OrderSettled carries the status out.
                    if (settled) {
                        successCallbacks.remove(orderId)
                        if (recoveredOrders.containsKey(orderId)) {
                            handledOrderIds.add(orderId)
                        }
                        activeOrder = null
                        pollingEvents.emit(OrderSettled(status))
                    } else {
                        pollingEvents.emit(order)
                    }
                    return
                }
            }

            is ApiError -> {
                failedQueries++
                lastError = result
                PaymentTraceReporter.warn(
                    "VipRechargeViewModel",
                    "startOrderPolling.getMembershipOrderStatus failed: orderId={}, code={}, msg={}",
                    order.orderId, result.code, result.message, result.cause
                )
            }
        }
        // There is no wait after the final attempt.
        if (index != maxAttempts - 1) {
            delay(pollInterval)
        }
    }

    // This exhaustion path is reached only when no attempt saw a terminal status.
    refreshMembership(RefreshAfterQuery)
    val orderId = order.orderId
    logger.log(4, "startOrderPolling exhausted orderId=$orderId")
    val trace = PaymentTraceRegistry.find(orderId)
        ?: paymentTrace?.takeIf { it.orderId == orderId }
    if (trace != null) {
        // For example, 10 queries with 2 failures and a last status of 1 give "queries=10,
        // failedQueries=2, lastOrderStatus=1" followed by the last error's code and message.
        // lastError holds the most recent failure even if later queries succeeded.
        val lastStatusText: Any = lastStatus ?: "unknown"
        val lastQuery = lastError?.let { "; lastQueryCode=${it.code}, lastQueryMessage=${it.message}" }
            ?: "; order remains non-terminal"
        val summary = "Order polling exhausted: queries=$attempts, failedQueries=$failedQueries, lastOrderStatus=" +
            lastStatusText + lastQuery
        // The error's numeric code is used when a query failed at some point, otherwise "timeout".
        val errorCode = lastError?.code?.toString() ?: "timeout"
        PaymentTraceReporter.report(
            trace, "timeout",
            stage = "order",
            message = summary,
            source = "VipRechargeViewModel.startOrderPolling.getMembershipOrderStatus",
            errorCause = lastError?.cause,
            errorCode = errorCode
        )
    }
    // Recovered orders keep activeOrder, so only non-recovered orders are detached here.
    if (!recoveredOrders.containsKey(orderId)) {
        activeOrder = null
    }
    // The unsettled order is emitted itself, as in the unsettled recovered case, rather than an
    // OrderSettled.
    pollingEvents.emit(order)
    hasPendingOrders.value = pendingOrders.isNotEmpty()
}
