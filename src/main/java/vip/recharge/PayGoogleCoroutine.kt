/*
 * Runs one Google Play membership purchase attempt. It checks for an active subscription, asks the
 * view model to create a membership order, and turns the response into a Payment2 that is emitted
 * on the view model's event flow as GooglePayReady. The order is first registered on the view
 * model under its orderId, together with the sync snapshot and the optional callback. If the
 * response has no usable pay product id, the attempt is reported as failed, the in-flight flag is
 * cleared and GooglePayFailed is emitted. An ApiError from order creation is handed to
 * handleCreateOrderFail.
 */
package vip.recharge

import app.callback.Payment2
import app.coroutines.ResumableTask
import app.registry.TabRegistry
import app.image.Strings
import app.model.DisplayPayChannel
import app.model.VipRechargeGoogleItemUiState
import app.result.ApiError
import app.result.ApiSuccess
import app.vip.LaunchTarget
import app.vip.MemberCheckoutDedup
import app.vip.PayReportContext
import app.vip.VipReportHelper
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import org.json.JSONObject

/**
 * Google Play purchase flow: creates a membership order, builds the Google
 * payment for it and emits either the ready payment or a failure event.
 */
class PayGoogleCoroutine(
    private val viewModel: VipRechargeViewModel,
    private val request: DisplayPayChannel,
    private val source: LaunchTarget?,
    private val scene: String,
    private val page: String,
    private val callback: (suspend (Any?) -> Unit)?,
    private val userId: Long,
    private val product: VipRechargeGoogleItemUiState,
) {
    suspend operator fun invoke() {
        val prodInfo = request
        val launchTarget = source
        val sceneName = scene
        val pageName = page
        val rechargeUserId = userId
        val every = product
        val emitBody = prodInfo.productId
        val emit = viewModel._eventFlow
        val valueParameter = viewModel.logger

        val valueParameter2 = viewModel._isOrderInFlight
        // A non-null result from blockedByActiveSubscription stops the attempt before any order is
        // created, and the in-flight flag is set to false first.
        if (viewModel.blockedByActiveSubscription(true) != null) {
            // Re-reads the flag and retries compareAndSet until the write of false succeeds.
            do {
            } while (!valueParameter2.compareAndSet(valueParameter2.value, false))
            return
        }
        // The report object built here is used both to register the order and to report a blank
        // pay product id.
        val eventLog = VipReportHelper.buildPaymentRequest(
            emitBody.toString(),
            prodInfo.displayName(),
            launchTarget,
            sceneName,
            pageName,
        )

        // The snapshot, user and id may each be null. This local userId shadows the constructor's
        // userId, and it is the constructor value that goes into Payment2 below.
        val snapshot = TabRegistry.syncRepository?.snapshot
        val user = snapshot?.user
        val userId = user?.userId

        // Only ApiSuccess and ApiError are handled; any other result type throws
        // NoWhenBranchMatchedException in the else branch.
        val createResult = viewModel.createMembershipOrder(prodInfo, true, pageName)
        if (createResult is ApiSuccess) {
            val rsp = createResult.data as CreateMembershipOrderRsp
            valueParameter.logRaw(
                4,
                "createOrder success orderId=${rsp.orderId} payProductId=${rsp.payProductId}"
            )
            val orderId = rsp.orderId
            viewModel.registerCreatedOrder(orderId, eventLog, null, userId)
            // Order bookkeeping is keyed by orderId: the snapshot is stored here, and the callback
            // below is stored only when one was passed.
            viewModel.orderTimestamps.put(rsp.orderId, snapshot)
            if (callback != null) {
                val orderId = rsp.orderId
                viewModel.orderHandlers.put(
                    orderId,
                    callback
                )
            }
            viewModel.currentOrderTarget = null
            val googleBilling = rsp.googleBilling
            val isSub = every.subscription
            // A null or blank payProductId yields null, which skips building the payment and takes
            // the failure path.
            val channelProductId = Strings.nonBlankOrNull(rsp.payProductId)
            val invokeSuspendBody = if (channelProductId == null) {
                null
            } else run inner@{
                // For example, a subscription with order o1, base plan p1 and a blank offer id
                // gives JSON holding isSubscription true, payOrderId o1 and basePlanId p1, with no
                // offerId key.
                val paymentJson = JSONObject()
                paymentJson.put("isSubscription", isSub)
                paymentJson.put("payOrderId", rsp.orderId)
                // basePlanId and offerId are added only when googleBilling exists and the value is
                // non-blank.
                if (googleBilling != null) {
                    val basePlanId = googleBilling.basePlanId
                    if (basePlanId != null) {
                        val nn = Strings.nonBlankOrNull(basePlanId)
                        if (nn != null) {
                            paymentJson.put("basePlanId", nn)
                        }
                    }
                }
                if (googleBilling != null) {
                    val offerId = googleBilling.offerId
                    if (offerId != null) {
                        offerId.let {
                            val nn = Strings.nonBlankOrNull(it)
                            if (nn != null) {
                                paymentJson.put("offerId", nn)
                            }
                        }
                    }
                }
                val payChannelId = prodInfo.payChannelId
                // The channel product id comes from the server response, while the product id
                // comes from the displayed channel.
                val payment = Payment2(
                    rsp.orderId,
                    payChannelId,
                    emitBody.toString(),
                    channelProductId,
                    rechargeUserId.toString(),
                    prodInfo.amount,
                    paymentJson.toString()
                )
                valueParameter.logFormattedArgs(
                    4,
                    "buildGooglePayment orderId={}, channelProductId={}, channelId={}",
                    rsp.orderId,
                    channelProductId,
                    payChannelId
                )
                payment
            }
            // On the failure path the code logs, reports create_order, and reports a fail result
            // at the build_payment stage. It then clears the in-flight flag and emits
            // GooglePayFailed.
            if (invokeSuspendBody == null) {
                VipReportHelper.logFormatted(
                    "VipRechargeViewModel",
                    "onPayGoogle.buildGooglePayment failed: empty payProductId, orderId={}",
                    rsp.orderId,
                )

                eventLog.report(
                    "create_order",
                    "empty_pay_product_id",
                    rsp.orderId,
                    errorMessage = "CreateMembershipOrder returned an empty pay_product_id",
                    errorSource = "VipRechargeViewModel.onPayGoogle.buildGooglePayment",
                )
                VipReportHelper.reportPayResult(
                    PayReportContext(
                        channelType = "google",
                        productId = emitBody.toString(),
                        basePlanId = every.id(),
                        isSubscription = every.subscription,
                        orderId = rsp.orderId,
                        catalogSnapshotId = sceneName,
                        attemptId = pageName,
                    ),
                    "fail",
                    errorCode = "empty_pay_product_id",
                    failStage = "build_payment",
                    errorMessage = "CreateMembershipOrder returned an empty pay_product_id",
                    resultSource = "VipRechargeViewModel.onPayGoogle.buildGooglePayment",
                )

                // Only this path clears the flag; the success path leaves it unchanged.
                do {
                    val flag = valueParameter2
                    val current = flag.value
                } while (!flag.compareAndSet(current, false))
                emit.emit(GooglePayFailed())
            } else {
                // Unlike the failure context, this one carries entrySource. It is reported as a
                // launch and also kept as currentOrder.
                val payContext = PayReportContext(
                    channelType = "google",
                    productId = emitBody.toString(),
                    basePlanId = every.id(),
                    isSubscription = every.subscription,
                    orderId = rsp.orderId,
                    entrySource = launchTarget,
                    catalogSnapshotId = sceneName,
                    attemptId = pageName,
                )

                VipReportHelper.reportPayLaunch(payContext)
                viewModel.currentOrder = payContext
                MemberCheckoutDedup.reportMemberCheckout(rsp.orderId, emitBody.toString())
                // Emitted after the checkout dedup report, carrying the built Payment2.
                emit.emit(GooglePayReady(invokeSuspendBody))
            }
        } else {
            if (createResult !is ApiError) {
                throw NoWhenBranchMatchedException()
            }
            // The ApiError is passed along with the same report object built above.
            viewModel.handleCreateOrderFail(eventLog, createResult)
        }
    }
}
