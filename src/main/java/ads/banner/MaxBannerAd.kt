/*
 * Loads and shows one AppLovin MAX banner for a single ad unit, and reports load and show failures
 * to a StateHolder listener. load starts a timed task of type h10_2 with a deadline 30 s ahead,
 * and _isAdReady, exposed read-only as readyFlow, tells callers whether showAd may attach the
 * banner layout. runOnMain drops callbacks that arrive after the banner view was replaced or
 * released. releaseView and destroy tear down the view in an order that detaches listeners before
 * destroying it. Public entry points check for the main thread.
 */
package ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.view.Window

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.internal.ads.h10_2
import com.obsator.advertisement.banner.BannerAdLayout

import com.bumptech.glide.d_2
import com.bumptech.glide.e

import adcallback.StateHolder
import app.log.VerificationLogger
import app.adreport.MaxAdReporter
import ads.AdSlotType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.Collections
import java.util.WeakHashMap

class MaxBannerAd(
    val context: Context?,
    val adUnitId: String,
    val scene: String?,
    val pgId: String?,
    @JvmField var listener: StateHolder?
) : AdProvider {

    val logger = VerificationLogger("MaxBannerAdLog")
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Report parameters sent with load failures and logged when the ad unit ID is blank; the ID
     * appears under three keys.
     */
    val params: Map<String, String?> = mapOf(
        "mediation" to "max",
        "ad_type" to "banner",
        "ad_unit_id" to adUnitId,
        "banner_id" to adUnitId,
        "placementId" to adUnitId,
        "scene" to scene,
        "pg_id" to pgId,
        "report_element" to "banner"
    )
    val _isAdReady = MutableStateFlow(false)
    /**
     * Weakly keyed, so entries do not keep views alive; here it is only cleared in destroy.
     */
    val views: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())

    var maxAdView: MaxAdView? = null
    var adLayout: BannerAdLayout? = null
    /**
     * Set in load and cleared on failure or destroy, so a second load during a running request is
     * ignored.
     */
    var loading = false
    var destroyed = false
    /**
     * Kept so that destroy can remove the timed task from mainHandler.
     */
    var retryTask: h10_2? = null
    var loadStartMillis = 0L

    val readyFlow = _isAdReady.asStateFlow()

    override fun showAd(container: ViewGroup, window: Window?): Boolean {
        checkMainThread()
        val currentAdView = maxAdView ?: return false
        val currentLayout = adLayout ?: return false
        if (destroyed || !isAdReady()) {
            return false
        }
        try {
            // Re-parenting happens only when the layout sits somewhere else; a layout already in
            // this container just has auto refresh restarted.
            if (currentLayout.parent !== container) {
                onViewChanged()
                (currentLayout.parent as? ViewGroup)?.removeView(currentLayout)
                container.addView(currentLayout)
            }
            currentAdView.startAutoRefresh()
            onViewChanged()
            return true
        } catch (t: Throwable) {
            logger.logCrash(Log.WARN, "banner attach failed, adUnitId[$adUnitId]", t)
            _isAdReady.value = false
            releaseView()
            val reason = AdSlotType.activityErrorFail
            if (destroyed) {
                return false
            }
            try {
                listener?.onShowFailed(this, reason)
            } catch (inner: Throwable) {
                logger.logCrash(Log.WARN, "banner listener callback failed, adUnitId[$adUnitId]", inner)
            }
            return false
        }
    }

    override fun getAdInfo() = readyFlow

    override fun showIn(container: ViewGroup) {
        checkMainThread()
        val currentLayout = adLayout
        // Only a layout currently in this container is detached, and auto refresh is stopped first
        // so the hidden banner does not keep refreshing.
        if (currentLayout != null && currentLayout.parent === container) {
            onViewChanged()
            maxAdView?.stopAutoRefresh()
            container.removeView(currentLayout)
        }
    }

    override fun destroy() {
        checkMainThread()
        if (destroyed) {
            return
        }
        destroyed = true
        loading = false
        _isAdReady.value = false
        // The timed task is removed explicitly, then removeCallbacksAndMessages(null) also drops
        // anything posted by runOnMain.
        retryTask?.let { mainHandler.removeCallbacks(it) }
        retryTask = null
        releaseView()
        views.clear()
        // With the listener cleared and destroyed set, late failure paths skip their callbacks.
        listener = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun isAdReady(): Boolean = _isAdReady.value

    override fun load() {
        checkMainThread()
        if (destroyed || loading || isAdReady()) {
            return
        }
        // A blank ID is reported as placementIdEmptyFail without setting loading, so a later load
        // call can still try again.
        if (adUnitId.isBlank()) {
            logger.logRaw(Log.WARN, "banner skip load: adUnitId is empty, params[$params]")
            if (!destroyed) {
                try {
                    listener?.onLoadFailed(this, AdSlotType.placementIdEmptyFail, false)
                } catch (t: Throwable) {
                    logger.logCrash(Log.WARN, "banner listener callback failed, adUnitId[$adUnitId]", t)
                }
            }
            return
        }

        loading = true
        // The deadline is 30 s after now on the elapsedRealtime clock, which keeps running during
        // deep sleep and ignores wall-clock changes.
        val scheduleTimeoutMs = SystemClock.elapsedRealtime() + 30000L
        val timeoutTask = h10_2(this, scheduleTimeoutMs, 7)
        retryTask = timeoutTask
        // The task runs at once on the calling main thread rather than being posted.
        timeoutTask.run()
    }

    fun logAdInfo(adPrefix: String, ad: MaxAd) {
        val dp = ad.size
        val adView = maxAdView
        val adInfo = e.k(ad)
        logger.logRaw(
            Log.DEBUG,
            "$adPrefix, adUnitId[$adUnitId], scene[$scene], ad info : $adInfo, " +
                "sizeDp[${dp?.width}x${dp?.height}], " +
                "requestedFormat[${adView?.adFormat}], " +
                "viewSizePx[${adView?.width}x${adView?.height}], " +
                "scale[${adView?.scaleX}], " +
                "raw[$ad]"
        )
    }

    fun onLoadFailed(cause: d_2) {
        loading = false
        _isAdReady.value = false
        releaseView()
        // The failure is reported even after destroy; only the listener callback is skipped then.
        MaxAdReporter.reportBannerLoadFail(cause, params)
        if (destroyed) {
            return
        }
        try {
            listener?.onLoadFailed(this, cause, false)
        } catch (t: Throwable) {
            logger.logCrash(Log.WARN, "banner listener callback failed, adUnitId[$adUnitId]", t)
        }
    }

    fun setListener(listener: StateHolder?) {
        checkMainThread()
        // After destroy the listener stays null, so a new one cannot revive callbacks.
        if (destroyed) {
            return
        }
        this.listener = listener
    }

    /**
     * 按给定的 dp 尺寸调整 banner 视图大小。
     */
    fun updateSize(size: AppLovinSdkUtils.Size?) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            logger.logRaw(
                Log.WARN,
                "banner invalid ad size, adUnitId[$adUnitId], scene[$scene], size[$size]"
            )
            return
        }
        // dpToPx scales by screen density, so 320x50 dp on a density of 2 becomes 640x100 px.
        val adView = adLayout ?: return
        val widthPx = AppLovinSdkUtils.dpToPx(context, size.width)
        val heightPx = AppLovinSdkUtils.dpToPx(context, size.height)
        val targetAdView = adView.adView
        if (widthPx <= 0 || heightPx <= 0) {
            return
        }
        val layoutParams = targetAdView.layoutParams
        // Layout params are reassigned only on a real size change, which avoids a needless layout
        // pass.
        if (layoutParams.width != widthPx || layoutParams.height != heightPx) {
            layoutParams.width = widthPx
            layoutParams.height = heightPx
            targetAdView.layoutParams = layoutParams
        }
    }

    fun releaseView() {
        onViewChanged()
        val currentLayout = adLayout
        // adLayout is cleared before anything else, so isAdReady-based callers and showAd see no
        // layout even if a later step throws.
        adLayout = null
        (currentLayout?.parent as? ViewGroup)?.let { group ->
            if (currentLayout != null) {
                group.removeView(currentLayout)
            }
        }
        val currentAdView = maxAdView ?: return
        maxAdView = null
        currentLayout?.removeView(currentAdView)
        try {
            currentAdView.stopAutoRefresh()
            // Listeners are detached before destroy so the destroyed view cannot call back into
            // this object.
            currentAdView.setListener(null)
            currentAdView.setRevenueListener(null)
            currentAdView.setRequestListener(null)
            currentAdView.destroy()
        } catch (t: Throwable) {
            logger.logCrash(Log.WARN, "banner destroy failed, adUnitId[$adUnitId]", t)
        }
    }

    fun onViewChanged() {
        // 当前为空实现
    }

    fun runOnMain(maxAdView: MaxAdView, task: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The identity check drops callbacks from a MaxAdView that has since been released or
            // replaced.
            if (!destroyed && this.maxAdView === maxAdView) {
                task.invoke()
            }
            return
        }
        // Off the main thread the task is reposted and the same checks run again there.
        mainHandler.post { runOnMain(maxAdView, task) }
    }

    companion object {
        @JvmStatic
        fun logMaxError(bannerAd: MaxBannerAd, prefix: String, error: MaxError) {
            bannerAd.logger.logRaw(
                Log.DEBUG,
                "$prefix, adUnitId[${bannerAd.adUnitId}], scene[${bannerAd.scene}], error[$error], " +
                    "code[${error.code}], message[${error.message}], " +
                    "networkCode[${error.mediatedNetworkErrorCode}], " +
                    "networkMessage[${error.mediatedNetworkErrorMessage}], " +
                    "requestLatencyMillis[${error.requestLatencyMillis}], " +
                    "loadFailureInfo[${error.adLoadFailureInfo}], " +
                    "waterfall[${error.waterfall}]"
            )
        }

        @JvmStatic
        fun checkMainThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "BannerAd must be operated on the main thread"
            }
        }
    }
}
