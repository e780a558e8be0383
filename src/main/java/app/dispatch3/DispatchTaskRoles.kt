// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import app.booster.metrics.RequestState
import app.booster5.BoosterSettings
import app.booster5.HostState
import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2_2
import com.applovin.impl.y8
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.ApiCallback
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.EndpointRole
import com.seldenia.booster.utils.EndpointSource
import com.seldenia.booster.utils.RequestEndpoint
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import io.bidmachine.ads.networks.mraid.MraidBannerAd
import io.bidmachine.ads.networks.mraid.MraidFullScreenAd
import io.bidmachine.ads.networks.mraid.MraidParams
import io.bidmachine.l2_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.unified.UnifiedBannerAdCallback
import io.bidmachine.unified.UnifiedFullscreenAdCallback
import io.bidmachine.utils.protoSerialize
import io.bidmachine.utils.toProtoStringValue
import tasks.BackgroundTask
import kotlin.concurrent.withLock

class DispatchTaskRoles {
    val dispatchKind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    /**
     * Same fields as the first constructor. A String in this position picks this overload, and it
     * is stored in fourthArg whatever its position.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fifthArg: Any?, fourthArg: String?, dispatchKind: Int) {
        this.dispatchKind = dispatchKind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fifthArg = fifthArg
        this.fourthArg = fourthArg
    }

    /**
     * A String second picks this overload; it still lands in fourthArg, so run() reads it from
     * there.
     */
    constructor(firstArg: Any?, fourthArg: String?, secondArg: Any?, thirdArg: Any?, fifthArg: Any?, dispatchKind: Int) {
        this.dispatchKind = dispatchKind
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fifthArg = fifthArg
    }

    /**
     * Fixes dispatchKind to 9; skuId goes to fourthArg and the selection to thirdArg, matching the
     * casts in the kind-9 branch.
     */
    constructor(orderTask: y4.n0, storeProductBatchTask: k5.m, skuId: String, storeProductSelection: k5.c_2, observer: c5.d_2) {
        dispatchKind = 9; firstArg = orderTask; secondArg = storeProductBatchTask; fourthArg = skuId; thirdArg = storeProductSelection; fifthArg = observer
    }

    fun role1() {
        when (dispatchKind) {
            0 -> ASDKManager.handlePurchaseError(
                firstArg as Throwable?,
                secondArg as PublicPurchaseListener?,
                thirdArg as ShowSelectDialogListener?,
                fourthArg as String?,
                fifthArg as String?
            )
            1 -> f1_2.a(
                firstArg as f1_2,
                secondArg as View,
                thirdArg as FrameLayout,
                fourthArg as ViewTreeObserver,
                fifthArg as y8
            )
            2 -> i6_2.f(
                firstArg as i6_2,
                fourthArg as String,
                secondArg as a3_2,
                thirdArg as Activity,
                fifthArg as MaxAdFormat
            )
            3 -> MediationServiceImpl.h(
                firstArg as MediationServiceImpl,
                secondArg as e3_2,
                thirdArg as Map<*, *>,
                fourthArg as Map<*, *>,
                fifthArg as Activity
            )
            4 -> p2_2.a(
                firstArg as p2_2,
                secondArg as androidx.lifecycle.s,
                thirdArg as AppLovinAd,
                fourthArg as ViewGroup,
                fifthArg as Activity
            )
            6 -> MraidBannerAd.c(
                firstArg as MraidParams,
                secondArg as UnifiedBannerAdCallback,
                thirdArg as MraidBannerAd,
                fifthArg as Context,
                fourthArg as String
            )
            7 -> MraidFullScreenAd.a(
                firstArg as MraidFullScreenAd,
                secondArg as MraidParams,
                thirdArg as Context,
                fifthArg as UnifiedFullscreenAdCallback,
                fourthArg as String
            )
            8 -> {
                val bundleInfo = firstArg as io.bidmachine.a3_2
                val initBuilder = secondArg as InitRequest.Builder
                val signalsBuilder = thirdArg as MaskedSignals.Builder
                val serializer = fourthArg as io.bidmachine.internal.v
                val networkAdapter = fifthArg as l2_2
                io.bidmachine.x.b(bundleInfo.a)
                // The init request carries a zeroed advertising id; the real one only goes into the masked signals
                initBuilder.setIfa("00000000-0000-0000-0000-000000000000")
                val advertisingId = io.bidmachine.x.a(bundleInfo.a)
                signalsBuilder.setIfa(serializer.a(advertisingId.protoSerialize()).toProtoStringValue())
                val channelId = networkAdapter.n.b as String?
                if (!TextUtils.isEmpty(channelId)) {
                    val downloadId = channelId.protoSerialize()
                    signalsBuilder.setIfv(serializer.a(downloadId).toProtoStringValue())
                }
            }
            9 -> {
                val orderTask = firstArg as y4.n0
                val storeProductBatchTask = secondArg as k5.m
                val skuId = fourthArg as String
                val storeProductSelection = thirdArg as k5.c_2
                val observer = fifthArg as c5.d_2
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Throws when the current value is not an m3.b_2 or D returns null.
                    val writer = (m3.l.j() as? m3.b_2)?.D(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // The value from writer.j() is always handed back to m3.f.q in the
                        // finally, even when the work throws.
                        val prevWriter = writer.j()
                        try {
                            val paragraph = y4.d0.h(orderTask, storeProductBatchTask)
                            g5.c_2(
                                skuId,
                                paragraph,
                                emptyList(),
                                emptyList(),
                                observer,
                                storeProductSelection,
                            ).i()
                        } finally {
                            m3.f.q(prevWriter)
                        }
                    } catch (e: Throwable) {
                        // writer.c() runs on both paths; if the work fails it runs here and the
                        // error is rethrown. Only success reaches writer.w().e() first.
                        writer.c()
                        throw e
                    }
                    writer.w().e()
                    writer.c()
                } finally {
                    // In a finally so the trace section opened above is always closed, even when
                    // the work throws.
                    Trace.endSection()
                }
            }
            10 -> {
                val channelSnapshot = fourthArg as String
                val selectedQuotedPriceResult = secondArg as () -> Any?
                val onDetailsResponse = thirdArg as androidx.lifecycle.i0
                val productFuture = fifthArg as p5.i
                // Read once, so the begin and end of the trace section follow the same decision.
                val inTraceSection = vg.a_2.o()
                try {
                    if (inTraceSection) {
                        Trace.beginSection(vg.a_2.y(channelSnapshot))
                    }
                    try {
                        selectedQuotedPriceResult.invoke()
                        val selectedQuotedPriceResult = sb.w.b
                        onDetailsResponse.j(selectedQuotedPriceResult)
                        productFuture.a(selectedQuotedPriceResult)
                    } catch (e: Throwable) {
                        onDetailsResponse.j(sb.y(e))
                        productFuture.b(e)
                    }
                } finally {
                    if (inTraceSection) {
                        Trace.endSection()
                    }
                }
            }
            else -> {
                // Handles every dispatchKind not matched above, not only one value.
                com.vungle.ads.internal.ui.z.a(
                    firstArg as com.vungle.ads.internal.ui.view.n,
                    fourthArg as String,
                    secondArg as com.vungle.ads.internal.ui.z,
                    thirdArg as WebView,
                    fifthArg as Uri
                )
            }
        }
    }
}
