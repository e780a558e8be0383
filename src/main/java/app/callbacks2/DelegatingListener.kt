package app.callbacks2

import android.view.View
import androidx.core.widget.k
import androidx.credentials.playservices.HiddenActivity
import androidx.swiperefreshlayout.widget.j
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.tasks.OnSuccessListener
import com.seldenia.booster.utils.PurchaseRecoveryTask
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.ProductNotFoundException
import com.obsator.page.recommend.RecommendFragment
import com.vungle.ads.internal.ui.view.b_2
import com.vungle.ads.internal.ui.view.m
import app.media.TrackGroup
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import app.collect.ImmutableLists
import app.collect.ListBuilder
import app.collect.ImmutableList
import app.tracks.SampleStream
import app.tracks.SampleStreamFactory
import app.tracks.SampleStreamHost
import window.MiniGameRuntime
import window.WindowInsetsCompat
import kotlin.Pair
import collections.MapUtils
import app.text.DisplayUtils
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.Payment2
import app.callback.PayErrorReporter
import app.log.VerificationLogger
import app.decoder.DecoderOutputReleaser
import app.decoder.OutputBuffer

/**
 * Each override casts delegate to the type that override needs, so a delegate of the wrong type
 * fails with ClassCastException when that method is called, not at construction.
 */
class DelegatingListener(
    val delegate: Any,
    val kind: Int,
) : OnSuccessListener<Any?>,
    EventListener.Factory,
    SampleStreamFactory,
    PurchasesUpdatedListener,
    j,
    MiniGameRuntime,
    b_2,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer> {

    override fun a(width: Float, height: Float) {
        m.a(delegate as m, width, height)
    }

    override fun c() {
        (delegate as RecommendFragment).refreshData()
    }

    override fun create(call: Call): EventListener {
        return Util.a(delegate as EventListener, call)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return com.vungle.ads.internal.ui.l.a(delegate as com.vungle.ads.internal.ui.l, view, insets)
    }

    /**
     * The billing stage is reported and logged before any branching, so every callback is recorded
     * whatever its response code.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val channel = delegate as GooglePayChannel2
        val orderId = channel.orderId
        val responseCodeText = result.getResponseCode().toString()
        val codePair = Pair("billing_response_code", responseCodeText)
        // A null purchase list is reported as a count of 0.
        val purchaseCountText = (purchases?.size ?: 0).toString()
        GooglePayManager.reportPaymentStage(orderId, 8, "billing_callback", MapUtils.mapOf(codePair, Pair("purchase_count", purchaseCountText)))
        val logger: VerificationLogger = channel.logger
        val loggedOrderId = channel.orderId
        val loggedCode = result.getResponseCode()
        val debugMessage = result.getDebugMessage()
        logger.logFormattedArgs(
            3,
            "purchasesUpdatedListener result: orderId={}, code={}, msg={}",
            loggedOrderId,
            loggedCode,
            PayErrorReporter.sanitizeMessage(debugMessage)
        )
        val responseCode = result.getResponseCode()
        // 0: success, 1: cancelled, 3: billing unavailable, 4: product unavailable, 7: already owned
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 3) {
                    // This stays empty on the generic failure path, so toPayException receives an
                    // empty product id when payParams is null.
                    var fallbackProductId = ""
                    if (responseCode != 4) {
                        if (responseCode != 7) {
                            val failMessage = DisplayUtils.concat("\u652f\u4ed8\u5931\u8d25: ", result.getDebugMessage())
                            k.J(
                                true,
                                "GooglePayChannel",
                                "purchasesUpdatedListener failed: orderId={}, code={}, msg={}",
                                arrayOf<Any?>(channel.orderId, result.getResponseCode(), failMessage)
                            )
                            val failedResponseCode = result.getResponseCode()
                            val payParams: Payment2? = channel.payParams
                            // When toPayException returns null, a PayFailedException carrying the
                            // prefixed debug message is used instead.
                            val payException: ASDKException? = GooglePayChannel2.toPayException(
                                failedResponseCode,
                                if (payParams != null) payParams.channelProductId else fallbackProductId
                            )
                            channel.onPayFailed(
                                payException ?: PayFailedException(failMessage, null),
                                "GooglePayChannel.purchasesUpdatedListener",
                                result
                            )
                            return
                        }
                        k.J(
                            false,
                            "GooglePayChannel",
                            "purchasesUpdatedListener recovering already-owned product: orderId={}, code={}",
                            arrayOf<Any?>(channel.orderId, result.getResponseCode())
                        )
                        val payParams: Payment2? = channel.payParams
                        val ownedProductId: String? = if (payParams != null) payParams.channelProductId else null
                        // A null or empty channel product id cannot be looked up, so the
                        // already-owned case ends in onPayFailed instead of a recovery query.
                        if (ownedProductId != null && ownedProductId.length != 0) {
                            // Only in-app purchases are queried; the recovery task receives the
                            // original result and the product id being recovered.
                            channel.queryPurchases("inapp", PurchaseRecoveryTask(25, channel, result, ownedProductId))
                            return
                        }
                        channel.onPayFailed(
                            PayFailedException("\u5546\u54c1\u5df2\u88ab\u62e5\u6709", null),
                            "GooglePayChannel.handleAlreadyOwnedItem",
                            result
                        )
                        return
                    }
                    k.J(
                        true,
                        "GooglePayChannel",
                        "purchasesUpdatedListener failed: product unavailable, orderId={}, code={}, msg={}",
                        arrayOf<Any?>(channel.orderId, result.getResponseCode(), result.getDebugMessage())
                    )
                    // This branch uses productId rather than channelProductId, and an empty string
                    // when either payParams or productId is null.
                    val payParams: Payment2? = channel.payParams
                    if (payParams != null) {
                        val productId = payParams.productId
                        if (productId != null) {
                            fallbackProductId = productId
                        }
                    }
                    channel.onPayFailed(ProductNotFoundException(fallbackProductId), "GooglePayChannel.purchasesUpdatedListener", result)
                    return
                }
                k.J(
                    true,
                    "GooglePayChannel",
                    "purchasesUpdatedListener failed: billing unavailable, orderId={}, code={}, msg={}",
                    arrayOf<Any?>(channel.orderId, result.getResponseCode(), result.getDebugMessage())
                )
                val failedResponseCode = result.getResponseCode()
                channel.onPayFailed(
                    BillingUnavailableException(failedResponseCode),
                    "GooglePayChannel.purchasesUpdatedListener",
                    result
                )
                return
            }
            k.J(
                false,
                "GooglePayChannel",
                "purchasesUpdatedListener cancelled: orderId={}, code={}",
                arrayOf<Any?>(channel.orderId, result.getResponseCode())
            )
            val cancelledOrderId = channel.orderId
            channel.onPayFailed(PaymentCanceledException(cancelledOrderId), "GooglePayChannel.purchasesUpdatedListener", result)
            return
        }
        // A success code alone is not enough; only a non-empty list reaches handlePurchases.
        if (purchases != null && purchases.isNotEmpty()) {
            channel.handlePurchases(purchases)
            return
        }
        // A success with no purchases only reports a stage; neither handlePurchases nor
        // onPayFailed is called, so the payment is left unresolved here.
        GooglePayManager.reportPaymentStage(channel.orderId, 12, "billing_empty_purchases", null)
    }

    /**
     * Both branches do the same thing, so kind does not change what onSuccess does.
     */
    override fun onSuccess(value: Any?) {
        val callback = delegate as AccessPolicy
        when (kind) {
            0 -> {
                val marker = HiddenActivity.d
                callback.invoke(value)
                return
            }
            else -> {
                val marker = HiddenActivity.d
                callback.invoke(value)
                return
            }
        }
    }

    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (delegate as DecoderOutputReleaser).releaseOutputBuffer(buffer as OutputBuffer)
    }

    /**
     * One stream is built per track in the group, in track order, and tracks must have at least
     * group.length entries or indexing throws.
     */
    override fun createStreams(index: Int, group: TrackGroup, tracks: IntArray): ImmutableList {
        val host = delegate as SampleStreamHost
        val builder: ListBuilder = ImmutableLists.builder()
        for (trackIndex in 0 until group.length) {
            // For example, a group of length 3 yields streams for track indexes 0, 1 and 2, paired
            // with tracks[0], tracks[1] and tracks[2].
            builder.add(SampleStream(index, group, trackIndex, host, tracks[trackIndex]))
        }
        return builder.build()
    }
}
