/*
 * Suspend steps of the VIP purchase flow: forwarding mini-game purchases to the SDK, creating a
 * membership order, reporting missing Google prerequisites, and running a block under a priority
 * mutex. The order flow shares state with VipRechargeViewModel. It clears the in-flight flag on an
 * early exit, registers the created order, sets currentOrder and emits CreateOrder to _eventFlow.
 * Every failure path of one attempt reports through a failure context built before the request, so
 * all reports carry the same product, scene and attempt identifiers.
 */
package app.dispatch3

import android.content.Context
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.MemberPayChannel
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption
import com.renrinex.android.asdk.base.MiniGameProductContext
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import app.registry.TabRegistry
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import mutator.MutatePriority
import mutator.Mutator
import mutator.MutatorMutex
import app.model.DisplayPayChannel
import app.model.VipRechargeGoogleItemUiState
import payreport.MetricsBuffer
import app.vip.PayMatchDiagnostic as PayEntry
import app.vip.PayReportContext
import app.vip.LaunchTarget as PayScene
import payreport.PendingWebOrders
import app.vip.VipReportHelper
import app.result.ApiError
import app.result.ApiSuccess
import app.dispatch4.FunctionDispatcher
import vip.recharge.CreateOrder
import vip.recharge.GooglePayFailed
import vip.recharge.VipRechargeViewModel

class PurchaseFlowCoroutine {
    /**
     * 在 SDK 初始化成功后发起商品购买。
     */
    suspend fun purchaseAfterInit(
        listener: PublicPurchaseListener?,
        dialogListener: ShowSelectDialogListener?,
        contextIdentifier: String,
        contextUserId: String?,
        runId: String,
        context: Context,
        contextPlatformPrefix: String?,
        requestContext: MiniGameProductContext?,
        lifecycleGuard: AtomicReference<Any?>
    ) {
        ASDKManager.purchaseProductAfterInitSuccess(
            listener,
            dialogListener,
            contextIdentifier,
            contextUserId,
            runId,
            context,
            contextPlatformPrefix,
            requestContext,
            lifecycleGuard
        )
    }

    /**
     * 创建会员订单，并上报结果与失败信息。
     *
     * @param ctx 当前选择的支付渠道
     * @param viewModel 发起支付的 VipRechargeViewModel
     * @param activeMembership 本次支付所属的场景
     * @param attemptId 本次支付尝试的标识
     * @param onOrderCreated 订单创建后交给 ViewModel 的回调
     */
    suspend fun createMembershipFlow(
        ctx: DisplayPayChannel,
        viewModel: VipRechargeViewModel,
        activeMembership: PayScene?,
        attemptId: String,
        onOrderCreated: suspend (Any?) -> Unit
    ) {
        // An auto-renew product that needs a subscription check stops here when
        // blockedByActiveSubscription returns non-null. The in-flight flag is reset so it does not
        // stay set with no order running.
        if (ctx.needCheckSubscription && ctx.autoRenew && viewModel.blockedByActiveSubscription(true) != null) {
            viewModel._isOrderInFlight.update { false }
            return
        }
        val anonymousId = viewModel.catalogSnapshotId()
        // Built before the request so the exception path and the ApiError path report with
        // identical attempt data.
        val failureContext = VipReportHelper.buildPaymentRequest(
            ctx.productId.toString(),
            ctx.displayName(),
            activeMembership,
            anonymousId,
            attemptId
        )
        // Null when commonParameters returns null, which later skips the metrics event. With map
        // plus, later keys win, so payment_type and attempt_id override any same-named common or
        // entry keys.
        val eventParams = VipReportHelper.commonParameters()?.let { map -> map + VipReportHelper.entryParameters(activeMembership, ctx.productId.toString()) + mapOf("payment_type" to ctx.displayName(), "attempt_id" to attemptId) }
        // Read once before the request; null if any link in the chain is null.
        val userId = TabRegistry.syncRepository?.snapshot?.user?.userId
        val result = try {
            viewModel.createMembershipOrder(ctx, false, attemptId)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            VipReportHelper.logFormatted("VipRechargeViewModel", "onPay.createMembershipOrder failed: {}", e.message.orEmpty(), e)
            failureContext.report(
                "create_order",
                e.javaClass.getSimpleName(),
                null,
                null,
                "VipRechargeViewModel.onPay.createMembershipOrder",
                e
            )
            // After logging and reporting, the exception still reaches the caller, and no event is
            // emitted.
            throw e
        }
        when (result) {
            is ApiSuccess<*> -> {
                // ApiSuccess data is assumed to be a CreateMembershipOrderRsp; anything else
                // throws ClassCastException here.
                val response = result.data as CreateMembershipOrderRsp
                viewModel.logger.logWithArgs(response.orderId, "onPay.createMembershipOrder success: orderId={}, payUrlPresent={}", 4, !response.payUrl.isBlank())
                viewModel.registerCreatedOrder(response.orderId, failureContext, onOrderCreated, userId)
                // The metrics event is queued only when there is a non-blank orderId and
                // eventParams is not null.
                if (!response.orderId.isBlank() && eventParams != null) {
                    MetricsBuffer.events.enqueue(FunctionDispatcher(25, response.orderId, eventParams))
                }

                // A non-blank payUrl takes the web path: launch report, currentOrder and a pending
                // web order record keyed by orderId.
                if (!response.payUrl.isBlank()) {
                    val payContext = PayReportContext("web", ctx.productId.toString(), "", ctx.autoRenew, response.orderId, activeMembership, anonymousId, attemptId)
                    VipReportHelper.reportPayLaunch(payContext)
                    viewModel.currentOrder = payContext
                    PendingWebOrders.record(response.orderId, ctx.productId.toString())
                } else {
                    VipReportHelper.logFormatted("VipRechargeViewModel", "onPay.createMembershipOrder failed: empty payUrl, orderId={}", response.orderId)
                    failureContext.report(
                        "create_order",
                        "empty_pay_url",
                        response.orderId,
                        "CreateMembershipOrder returned an empty pay_url",
                        "VipRechargeViewModel.onPay.createMembershipOrder"
                    )
                }

                // Emitted on both branches, so a blank payUrl still reaches collectors as a
                // CreateOrder event after being reported as empty_pay_url.
                viewModel._eventFlow.emit(CreateOrder(response.payUrl))
            }

            is ApiError -> {
                // Server-side errors go to the view model with the same failure context; nothing
                // is rethrown.
                viewModel.handleCreateOrderFail(failureContext, result)
            }
        }
    }

    /**
     * 谷歌支付前置条件缺失时上报失败，并发出支付失败事件。
     *
     * @param item 当前选择的谷歌商品
     * @param anonymousId 本次支付使用的匿名 ID
     * @param attemptId 本次支付尝试的标识
     * @param requestId 随失败结果一同上报的标识
     * @param userId 当前登录用户，为空表示未登录
     * @param settlement 匹配到的结算项
     * @param channel 匹配到的支付渠道
     * @param payEntry 本次支付的入口信息
     * @param viewModel 接收失败事件的 VipRechargeViewModel
     */
    suspend fun googleMissingPrerequisites(
        item: VipRechargeGoogleItemUiState,
        anonymousId: String,
        attemptId: String,
        requestId: String?,
        userId: Long?,
        settlement: SettlementOption?,
        channel: MemberPayChannel?,
        payEntry: PayEntry,
        viewModel: VipRechargeViewModel
    ) {
        // The message records which prerequisites were present. For example, userId null, a
        // settlement found and no channel give "loggedIn=false, settlementFound=true,
        // channelFound=false". The order id is empty because no order exists yet.
        VipReportHelper.reportPayResult(
            PayReportContext("google", item.subtitle(), item.id(), item.subscription, "", null, anonymousId, attemptId),
            "fail",
            requestId.orEmpty(),
            "settlement_match",
            "Google payment prerequisites missing: loggedIn=${userId != null}, settlementFound=${settlement != null}, channelFound=${channel != null}",
            "VipRechargeViewModel.onPayGoogle.settlement_match",
            null,
            "",
            payEntry
        )
        // Emitted only after the failure report has been sent.
        viewModel._eventFlow.emit(GooglePayFailed())
    }

    /**
     * 以给定优先级在互斥锁内执行 block，结束后清除当前 mutator。
     */
    suspend fun <T, R> mutateWith(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: suspend (T) -> R,
        receiver: T
    ): R = coroutineScope {
        // coroutineScope always provides a Job, so the non-null assertion holds; the mutator is
        // tied to this scope's job.
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        mutatorMutex.tryMutate(mutator)
        // block runs only while the mutex is held, so calls with the same mutatorMutex run one at
        // a time.
        mutatorMutex.mutex.withLock {
            try {
                block(receiver)
            } finally {
                val currentMutator = mutatorMutex.currentMutator
                // currentMutator is cleared only while it still holds this mutator. If another
                // mutator has replaced it, the second condition is false and the loop ends without
                // touching it. The loop retries only when compareAndSet fails while the value is
                // still this mutator.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        }
    }
}
