package com.google.android.gms.internal.ads

import ads.AdSlotType
import ads.banner.AdRequestRevenueListener
import ads.banner.BannerAdViewListener
import ads.banner.MaxBannerAd
import android.os.SystemClock
import app.feedback.FeedbackUploadTracker
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.obsator.advertisement.banner.BannerAdLayout

/**
 * One timed task of the program per kind, with a target and a time value; each case names the
 * caller that creates it.
 */
class h10_2(private val target: Any?, private val time: Long, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // MaxBannerAd.load: time is the load deadline (elapsedRealtime). Until the MAX SDK is
            // initialized the task polls every 500 ms; past the deadline the load fails. Then it
            // creates the banner view, wires its listeners and loads it.
            7 -> {
                val banner = target as MaxBannerAd
                if (banner.destroyed || !banner.loading) return
                val context = banner.context ?: run {
                    banner.onLoadFailed(AdSlotType.activityErrorFail)
                    return
                }
                if (!AppLovinSdk.getInstance(context).isInitialized) {
                    if (SystemClock.elapsedRealtime() >= time) {
                        banner.logger.logRaw(5, "banner load timeout waiting for max sdk init, adUnitId[${banner.adUnitId}]")
                        banner.onLoadFailed(AdSlotType.initializedFail)
                    } else {
                        banner.mainHandler.postDelayed(this, 500L)
                    }
                    return
                }
                banner.retryTask = null
                val adView = banner.maxAdView ?: MaxAdView(banner.adUnitId, context).also { view ->
                    view.setListener(BannerAdViewListener(banner, view))
                    val requestListener = AdRequestRevenueListener(banner, view)
                    view.setRequestListener(requestListener)
                    view.setRevenueListener(requestListener)
                    banner.maxAdView = view
                    banner.adLayout = BannerAdLayout(context, view)
                }
                banner.loadStartMillis = SystemClock.elapsedRealtime()
                adView.loadAd()
            }
            // app.info.FeedbackFiles.limitTotalSize: the feedback logs' total size (time) is over
            // the upload limit; the feedback screen's upload tracker (the callback) logs it.
            3 -> (target as FeedbackUploadTracker).logger.log(4, "onLogFileSizeTooLarge: $time")
            // app.session.ForegroundSessionTimer's heartbeat: the session's foreground time so far
            // (time, ms) is kept under its id (target) in the stored heart-beat map, so that a
            // session that ends without its final report is reported at the next start
            // (app.monitor3.BackgroundTask kind 2); the final report clears it (kind 1).
            4 -> {
                val sessionId = target as String?
                if (sessionId != null) {
                    val params = org.json.JSONObject()
                    params.put("dt_app_sessionid", sessionId)
                    params.put("dt_app_foreground_heartbeat_duration", time)
                    oz.AbstractUntypedDecoder.putHeartBeatValue(sessionId, params.toString())
                }
            }
            else -> throw IllegalStateException("h10_2 kind $kind")
        }
    }
}
