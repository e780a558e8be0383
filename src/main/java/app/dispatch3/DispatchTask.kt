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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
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
import style.TextStyleSpec
import tasks.BackgroundTask
import kotlin.concurrent.withLock

/**
 * Runnable that runs one of several captured tasks, chosen by [dispatchKind].
 */
class DispatchTaskRoles : Runnable {
    /**
     * Selects the branch of run(). The first three constructors take it as an argument; the last
     * two fix it at 5 and 9.
     */
    val dispatchKind: Int
    /**
     * The five slots hold different types for each kind. run() casts each slot to what that kind
     * needs, so a slot of the wrong type fails with ClassCastException only when run() reaches the
     * cast.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, dispatchKind: Int) {
        this.dispatchKind = dispatchKind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Stores the same five slots as the first constructor; only the parameter order differs, with
     * the fourth slot's String? given last.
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
     * Here the String? for the fourth slot is the second parameter; the slots stored are the same.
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
     * Builds a kind 5 task. body goes into the fourth slot and config into the first, matching the
     * casts in the kind 5 branch of run().
     */
    constructor(body: String, config: Map<*, *>, requestState: RequestState, listener: ApiCallback, action: String) {
        dispatchKind = 5
        fourthArg = body
        firstArg = config
        secondArg = requestState
        thirdArg = listener
        fifthArg = action
    }

    /**
     * Builds a kind 9 task. skuId goes into the fourth slot and storeProductSelection into the
     * third, which is the order the kind 9 branch reads them back.
     */
    constructor(orderTask: TextStyleSpec, storeProductBatchTask: LayoutDirection, skuId: String, storeProductSelection: Density, observer: c5.d_2) {
        dispatchKind = 9; firstArg = orderTask; secondArg = storeProductBatchTask; fourthArg = skuId; thirdArg = storeProductSelection; fifthArg = observer
    }

    /**
     * Dispatches on dispatchKind. Any value outside 0 through 10 takes the else branch and reads
     * the slots as the arguments of the Vungle call.
     */
    override fun run() {
        when (dispatchKind) {
            // Kinds 0 to 7 only unpack the slots and forward them to one static call each; in
            // several kinds the call's argument order differs from slot order.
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
            5 -> runBoostRequest(
                fourthArg as String,
                firstArg as Map<*, *>,
                secondArg as RequestState,
                thirdArg as ApiCallback,
                fifthArg as String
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
                // The advertising id is proto-serialized, passed through serializer.a and stored
                // as a proto string value in the masked signals.
                signalsBuilder.setIfa(serializer.a(advertisingId.protoSerialize()).toProtoStringValue())
                val channelId = networkAdapter.n.b as String?
                if (!TextUtils.isEmpty(channelId)) {
                    val downloadId = channelId.protoSerialize()
                    signalsBuilder.setIfv(serializer.a(downloadId).toProtoStringValue())
                }
            }
            9 -> {
                val orderTask = firstArg as TextStyleSpec
                val storeProductBatchTask = secondArg as LayoutDirection
                val skuId = fourthArg as String
                val storeProductSelection = thirdArg as Density
                val observer = fifthArg as c5.d_2
                // The outer finally closes this trace section even when snapshot creation or
                // measurement throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // A mutable snapshot is taken only when the current snapshot is an m3.b_2. Any
                    // other type, or a null from D, ends the task with IllegalStateException.
                    val writer = (m3.l.j() as? m3.b_2)?.D(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // The value returned by writer.j() is passed to m3.f.q in the inner
                        // finally, so it is restored even when measurement throws.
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
                        // On failure the writer is released with c() and the error is rethrown, so
                        // w().e() is skipped.
                        writer.c()
                        throw e
                    }
                    // w().e() runs only after measurement succeeds, and then c() releases the
                    // writer, so c() is called on both paths.
                    writer.w().e()
                    writer.c()
                } finally {
                    Trace.endSection()
                }
            }
            10 -> {
                val channelSnapshot = fourthArg as String
                val selectedQuotedPriceResult = secondArg as () -> Any?
                val onDetailsResponse = thirdArg as androidx.lifecycle.MutableLiveData<Any?>
                val productFuture = fifthArg as p5.i
                // The trace flag is read once, so begin and end stay paired even if vg.a_2.o()
                // would later return a different value.
                val inTraceSection = vg.a_2.o()
                try {
                    if (inTraceSection) {
                        Trace.beginSection(vg.a_2.y(channelSnapshot))
                    }
                    try {
                        // The captured work's return value is discarded. On success, sb.w.b is
                        // posted to the live data and given to productFuture.a.
                        selectedQuotedPriceResult.invoke()
                        val selectedQuotedPriceResult = sb.w.b
                        // postValue hands the value to the main thread, so this runnable may run
                        // on any thread.
                        onDetailsResponse.postValue(selectedQuotedPriceResult)
                        productFuture.a(selectedQuotedPriceResult)
                    } catch (e: Throwable) {
                        // A Throwable raised anywhere in the try reaches this handler. The live
                        // data gets it wrapped by sb.y, and productFuture.b gets it unwrapped.
                        onDetailsResponse.postValue(sb.y(e))
                        productFuture.b(e)
                    }
                } finally {
                    if (inTraceSection) {
                        Trace.endSection()
                    }
                }
            }
            else -> {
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

    /**
     * Sends a booster API request: picks servers with failover and falls back to the direct domains.
     */
    private fun runBoostRequest(
        body: String,
        config: Map<*, *>,
        requestState: RequestState,
        listener: ApiCallback,
        action: String
    ) {
        // errors is passed to every executeRequest call, and its entries are joined with newlines
        // into the failure exception's message.
        val errors = ArrayList<String>()
        // Last URL that was requested; reported when an error occurs
        var baseUrl = ApiNetwork.resolveBaseUrl()

        try {
            try {
                // Check host state and server map
                val tunStartTime = ApiNetwork.refreshHostState().version
                // A refresh starts if the server map is empty or more than 300000 ms (five
                // minutes) of elapsed time have passed since ApiNetwork.generation. Example:
                // 400000 ms after it, a refresh starts.
                val timeoutEndTime = SystemClock.elapsedRealtime()
                // serverMap is read under ApiNetwork.lock, the same lock that guards the
                // selectedServer update below.
                val shouldRefresh = ApiNetwork.lock.withLock {
                    ApiNetwork.serverMap.isEmpty()
                }

                if (shouldRefresh || timeoutEndTime - ApiNetwork.generation > 300000L) {
                    // The refresh runs on the cached executor and is not awaited, so this request
                    // goes on with the current map.
                    BoosterExecutors.cachedExecutor.execute(BackgroundTask(6))
                }

                // With an empty map, exactly one direct attempt is made at the resolved base URL,
                // with no failover and no fallback hosts.
                if (shouldRefresh) {
                    // No servers loaded - request the resolved base URL directly
                    val resolvedUrl = ApiNetwork.resolveBaseUrl()
                    // A URL with no host gives an empty host string instead of null.
                    val host = Uri.parse(resolvedUrl).host ?: ""
                    val endpoint = RequestEndpoint(null, host, EndpointRole.MAIN, EndpointSource.DIRECT)
                    val result = ApiNetwork.executeRequest(
                        resolvedUrl, endpoint, body, config,
                        requestState, listener, errors
                    )
                    // finish() runs before the listener is notified here; the outer finally calls
                    // it again.
                    requestState.finish()
                    if (result != null) {
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }
                    requestState.reportError(resolvedUrl, null)
                    ApiNetwork.notifyFailure(listener, Exception(errors.joinToString("\n")))
                    return
                }

                val excluded = LinkedHashSet<String>()
                // Debug builds use /trpc and others /api; the same path is used for picked servers
                // and for fallback hosts.
                val path = if (HuHuSolteZo.isDebug()) "/trpc" else "/api"

                // Select server and execute with failover
                while (true) {
                    // pickServer is given the keys already tried, and the loop ends when it
                    // returns null. The second argument is true only for the StartAccelerate
                    // action.
                    val endpoint = ApiNetwork.pickServer(excluded, action == "StartAccelerate") ?: break
                    // The key is added before the URL is built, so an endpoint whose buildUrl
                    // returns null is skipped and not picked again.
                    excluded.add(endpoint.toKey())
                    val url = endpoint.buildUrl(path, ApiNetwork.sslReady) ?: continue

                    baseUrl = url
                    val result = ApiNetwork.executeRequest(
                        url, endpoint, body, config,
                        requestState, listener, errors
                    )

                    if (result != null) {
                        // The successful endpoint becomes selectedServer only if hostState still
                        // has the starting version after refreshHostState. Both steps run under
                        // the lock.
                        ApiNetwork.lock.withLock {
                            ApiNetwork.refreshHostState()
                            if (ApiNetwork.hostState.hasVersion(tunStartTime)) {
                                ApiNetwork.selectedServer = endpoint
                            }
                        }
                        requestState.finish()
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }

                    val status = requestState.response
                    // A status code outside 200..299 marks the server as failed, while no code
                    // passes false. Example: 503 gives true, 204 gives false.
                    val code = status?.statusCode as Int?
                    ApiNetwork.markServer(endpoint, tunStartTime, code != null && code !in 200..299)
                }

                // Fallback to direct domains
                val fallbackHosts = listOfNotNull(
                    Uri.parse(ApiNetwork.resolveBaseUrl()).host,
                    Uri.parse(BoosterSettings.backupBaseUrl()).host
                ).distinct()

                // The first fallback host is tagged MAIN and a second one BACKUP.
                for ((index, host) in fallbackHosts.withIndex()) {
                    val ep = RequestEndpoint(
                        null,
                        host,
                        if (index == 0) EndpointRole.MAIN else EndpointRole.BACKUP,
                        EndpointSource.DIRECT
                    )
                    // baseUrl is updated before each attempt, so the final error report names the
                    // last host tried.
                    baseUrl = "https://$host$path"
                    val result = ApiNetwork.executeRequest(
                        baseUrl, ep, body, config,
                        requestState, listener, errors
                    )
                    if (result != null) {
                        requestState.finish()
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }
                }

                // Reached only after every picked server and fallback host failed. With no
                // fallback hosts, baseUrl is still the last server URL or the initial resolved
                // base URL.
                requestState.reportError(baseUrl, null)
                requestState.finish()
                ApiNetwork.notifyFailure(listener, Exception("Finally fail.\nDetails:\n" + errors.joinToString("\n")))
            } catch (e: Exception) {
                // An Exception anywhere in the attempts is reported against the last URL stored in
                // baseUrl and passed to the listener as the failure.
                requestState.reportError(baseUrl, e)
                requestState.finish()
                ApiNetwork.notifyFailure(listener, e)
            }
        } finally {
            // finish() also runs on early returns and when a Throwable that is not an Exception
            // escapes.
            requestState.finish()
        }
    }
}
