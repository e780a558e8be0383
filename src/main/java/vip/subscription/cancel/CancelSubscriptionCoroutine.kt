/*
 * Sends one cancel-subscription request through the view model's payment repository and turns the
 * reply into a CancelSubscriptionResult on its event flow. After the suspending call returns, the
 * current GameSyncRepository state is compared by reference with the captured userInfo snapshot,
 * and results are emitted only on a match. Status 1 also invokes the callback before emitting. The
 * finally block clears orderInFlight on every exit path, including success, error and coroutine
 * cancellation.
 */
package vip.subscription.cancel

import app.account.GameSyncRepository
import app.account.UserInfo2
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CancellationException
import logging.sanitizeMessage
import app.vip.VipReportHelper
import vip.recharge.CancelSubscriptionResult
import vip.recharge.VipRechargeViewModel

/**
 * The enabled flag is copied unchanged into clearState on every result this class emits, whether
 * it reports success or failure.
 */
class CancelSubscriptionCoroutine(
    private val receiver: VipRechargeViewModel,  // 被lambda捕获的外部this/vm引用
    private val subscriptionId: String,          // 取消订阅的订单ID
    private val gameSync: GameSyncRepository,    // 同步仓库，用于结果返回时的状态比对
    private val userInfo: UserInfo2,             // 调用时的状态快照
    private val callback: (() -> Unit)?,         // 取消成功后的回调
    private val enabled: Boolean                 // 传递给结果事件的标记位
) {
    suspend operator fun invoke() {
        val anyPaymentInProgress = receiver.orderInFlight  // 共享的订单进行中标志
        val uiEventBus = receiver.eventFlow  // SharedFlow事件总线
        val paymentOrchestrator = receiver.paymentRepository  // 支付编排层
        val vipLogger = receiver.logger  // VIP日志记录器
        try {
            // This call suspends, and any non-cancellation exception it throws skips the state
            // check below and goes to the generic catch.
            val serverResp = paymentOrchestrator.queryDetails(subscriptionId)
            // 仅当异步调用期间状态未变化时才处理结果
            val currentUser = gameSync.getCurrentState()
            // The check uses identity (===), not equals, so an equal but newly built state still
            // counts as changed. In that case the reply is dropped without any event, and only the
            // flag reset in finally takes effect.
            if (currentUser === userInfo) {
                when (serverResp) {
                    is ApiSuccess -> {
                        val resp = serverResp.data
                        // cancelStatus：1=取消成功，其他值均为失败
                        val status = resp.cancelStatus
                        // A null errmsg becomes "", so the else branch can emit an empty reason
                        // rather than null.
                        val statusMsg = resp.errmsg.orEmpty()
                        vipLogger.logFormattedArgs(
                            4,
                            "cancelSubscription.cancelMembershipSubscription result: subscriptionId={}, status={}, msg={}",
                            subscriptionId,
                            status,
                            statusMsg.sanitizeMessage()
                        )
                        when (status) {
                            // The callback runs before the emit. If it throws, the generic catch
                            // emits a failure result instead of a success.
                            1 -> {
                                // 服务器确认取消成功，调用业务层回调
                                callback?.invoke()
                                // 成功时不传原因
                                uiEventBus.emit(CancelSubscriptionResult(reason = null, success = true, clearState = enabled))
                            }

                            // For example, status 2 with errmsg "x" gives reason null, while
                            // status 3 with the same errmsg gives reason "x".
                            2 -> {
                                // 告知UI失败，但不调用回调
                                uiEventBus.emit(CancelSubscriptionResult(reason = null, success = false, clearState = enabled))
                            }

                            // 其他status值使用服务器返回的errmsg
                            else -> {
                                uiEventBus.emit(CancelSubscriptionResult(reason = statusMsg, success = false, clearState = enabled))
                            }
                        }
                    }
                    is ApiError -> {
                        VipReportHelper.logFormatted(
                            "VipRechargeViewModel",
                            "cancelSubscription.cancelMembershipSubscription failed: subscriptionId={}, code={}, msg={}",
                            subscriptionId,
                            serverResp.code,
                            serverResp.message,
                            serverResp.cause
                        )
                        // For an API error the reason is the error's message, and the callback is
                        // not invoked.
                        uiEventBus.emit(CancelSubscriptionResult(reason = serverResp.message, success = false, clearState = enabled))
                    }
                }
            }
        } catch (e: CancellationException) {
            // 协程取消不吞掉，直接抛出
            throw e
        } catch (e: Exception) {
            // 调用异常时记录日志并发送失败结果，reason=null
            VipReportHelper.logFormatted(
                "VipRechargeViewModel",
                "cancelSubscription failed: subscriptionId={}, msg={}",
                subscriptionId,
                e.message.orEmpty(),
                e
            )
            // 状态已变化时不发送结果
            val currentUser = gameSync.getCurrentState()
            // The state is read again here because the first check may not have run or may be
            // stale by the time the exception arrives.
            if (currentUser === userInfo) {
                uiEventBus.emit(CancelSubscriptionResult(reason = null, success = false, clearState = enabled))
            }
        } finally {
            // 通过 CAS 循环将 orderInFlight 重置为 false
            while (true) {
                val cur = anyPaymentInProgress.value
                // If another writer changes the value between the read and the compareAndSet, the
                // loop retries. It exits only after false has been stored, whatever the previous
                // value was.
                if (anyPaymentInProgress.compareAndSet(cur, false)) break
            }
        }
    }
}
