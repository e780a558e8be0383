/*
 * Runs one of two actions against an activity: mode 0 tries to show the MAX interstitial when the
 * app returns to the foreground, and any other mode recreates the activity. The show path runs a
 * chain of checks in a fixed order. Each check reports its own block reason and stops the chain on
 * failure. When all checks pass, it stores the pending actions and posts the show to the main
 * thread through MaxInterstitialAdHelper. Only then does it update the day counts and show
 * timestamps that InterstitialFrequency reads from preferences.
 */
package ads.interstitial2

import app.adreport.MaxAdReporter
import ads.AdInteractionTracker
import ads.AdSlotType
import app.vpn2.ElapsedRealtimeRef
import ads.SplashAvoidInterstitialHelper
import app.appgrid.DeferredAction
import app.adskip.AdSkipLocator
import android.app.Activity
import androidx.core.app.ActivityCompat
import app.core.AppContext
import app.device.AppPackageUtils
import exp.manager.ExpManager
import java.util.Calendar
import text.BuilderUtil
import v1.ModeFunction

/**
 * mode 0: interstitial back-to-foreground (checks various blockers, then shows)
 * any other mode: activity recreate approach
 */
class InterstitialShowTask(val activity: Activity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> show()
            else -> recreate()
        }
    }

    // ===== Interstitial show on back-to-foreground =====

    private fun show() {
        val activity = activity
        // The flag is cleared as it is read, so only the one foreground return that follows an ad
        // interaction is skipped.
        if (AdInteractionTracker.suppressNextInterstitial) {
            AdInteractionTracker.suppressNextInterstitial = false
            MaxInterstitialAdHelper.logger.logRaw(4, "skip interstitial: this foreground return is caused by ad interaction")
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            BuilderUtil.logConcat("skip interstitial: activity is finishing/destroyed, activity[", activity.javaClass.simpleName, "]", MaxInterstitialAdHelper.logger, 5)
            return
        }
        val placementId = "n6abb641e7c392"
        val adUnitId = "18a2c53b121e9c7e"
        // These four actions go into the PendingShow stored below, in the order first, second,
        // third, last.
        val lastAction = ModeFunction(5)
        val firstAction = ModeFunction(7)
        val secondAction = ModeFunction(7)
        val thirdAction = ModeFunction(7)
        // Each check reports one reason to MaxAdReporter and returns false from this block, so
        // only the first failing check is reported; true means the show was posted, not that it
        // appeared.
        val shown = run gate@{
            val processName = AppPackageUtils.getProcessName(activity)
            // Shows go ahead only in the process whose name equals the package name.
            if (processName != activity.packageName) {
                MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial show skipped outside main process")
                MaxAdReporter.reportIntShowBlock("process")
                return@gate false
            }
            if (!InterstitialGate.loadConfig().enabled) {
                MaxInterstitialAdHelper.onConfigDisabled()
                MaxAdReporter.reportIntShowBlock("rainbow_config")
                return@gate false
            }
            if (AdSkipLocator.isAdSkipped(activity)) {
                MaxAdReporter.reportIntShowBlock("business_skip")
                MaxInterstitialAdHelper.logger.logRaw(5, "interstitial ad show ignore, outer business skip current activity is " + activity.javaClass.simpleName)
                return@gate false
            }
            // Time left in the splash avoidance window, never negative
            val splashWindow = SplashAvoidInterstitialHelper.holder.window
            val remainingMs = if (splashWindow == null) {
                0L
            } else {
                val elapsedMs = ElapsedRealtimeRef() - splashWindow.dismissedAtMs
                // Example: a 5000 ms window dismissed 2000 ms ago leaves 3000 ms and blocks the
                // show; dismissed 6000 ms ago gives -1000, which is clamped to 0, and the check
                // passes.
                val remaining = splashWindow.durationMs - elapsedMs
                if (remaining < 0L) 0L else remaining
            }
            if (remainingMs > 0L) {
                SplashAvoidInterstitialHelper.log.logRaw(4, "skip interstitial: splash avoidance, remainingMs[" + remainingMs + "]")
                MaxAdReporter.reportIntShowBlock("splash_avoid")
                return@gate false
            }

            // A missing experiment key becomes an empty string, which matches neither value; only
            // off stops the chain here, and any other value still goes through shouldShow below.
            val expValue = ExpManager.expGroups["server.exp_pz_interstitial_switch"] ?: ""
            ExpManager.logger.logRaw(4, "valueString: groupKey=server.exp_pz_interstitial_switch, value=" + expValue)
            if (expValue == "off") {
                InterstitialGate.LOG.logRaw(4, "interstitial gate: exp override[off], abort")
                MaxAdReporter.reportIntShowBlock("ab_off")
                return@gate false
            }
            if (expValue == "on") {
                InterstitialGate.LOG.logRaw(4, "interstitial gate: exp override[on], force show")
            }

            if (!InterstitialGate.shouldShow()) {
                MaxAdReporter.reportIntShowBlock("gray_not_target")
                MaxInterstitialAdHelper.logger.logRaw(4, "skip interstitial: config gate not hit, placementId[" + placementId + "]")
                return@gate false
            }

            var ready = false
            // Readiness is checked only for registered ad units, so an unregistered unit stays not
            // ready; the result also refreshes readyAdUnitIds.
            if (MaxInterstitialAdHelper.registeredAdUnitIds.contains(adUnitId)) {
                val ad = MaxInterstitialAdHelper.ads[adUnitId]
                ready = ad?.isReady == true
                if (ready) MaxInterstitialAdHelper.readyAdUnitIds.add(adUnitId)
                else MaxInterstitialAdHelper.readyAdUnitIds.remove(adUnitId)
                MaxInterstitialAdHelper.logger.logRaw(3, "max interstitial isAdReady[" + ready + "], adUnitId[" + adUnitId + "]")
            } else {
                MaxInterstitialAdHelper.logger.logRaw(3, "max interstitial isAdReady skip, adUnit not registered, adUnitId[" + adUnitId + "]")
            }
            // A unit that is not ready reports the failure and starts a preload, so a later
            // foreground return may find an ad ready.
            if (!ready) {
                MaxInterstitialAdHelper.logger.logRaw(5, "max interstitial show ignore, ad is not ready, adUnitId[" + adUnitId + "]")
                MaxAdReporter.reportIntShowBlock("not_ready")
                MaxAdReporter.reportAdPullFail(AdSlotType.notReadyFail, mapOf(
                    "placement_id" to adUnitId,
                    "ad_unit_id" to adUnitId,
                    "stage" to "not_ready",
                    "pop_type" to "insert_ad_pop"
                ))
                MaxInterstitialAdHelper.preload(activity)
                return@gate false
            }
            // The shared map is read again here, and this lookup decides whether an ad instance
            // exists to show.
            val ad = MaxInterstitialAdHelper.ads[adUnitId]
            if (ad == null) {
                MaxAdReporter.reportIntShowBlock("ad_null")
                MaxInterstitialAdHelper.logger.logRaw(5, "max interstitial show ignore, ad instance is null, adUnitId[" + adUnitId + "]")
                return@gate false
            }
            // The pending actions replace any earlier entry for this ad unit and are stored before
            // the show is posted to the main thread.
            MaxInterstitialAdHelper.pendingShows[adUnitId] = PendingShow(firstAction, secondAction, thirdAction, lastAction)
            MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial show, adUnitId[" + adUnitId + "], activity[" + activity.javaClass.simpleName + "]")
            MaxInterstitialAdHelper.runOnMainThread(DeferredAction(6, ad, activity))
            true
        }

        if (!shown) {
            MaxInterstitialAdHelper.logger.logRaw(5, "interstitial not shown on back to foreground, adUnitId[" + adUnitId + "]")
            return
        }

        // Record this show for the daily counts and the interval window
        val frequencyConfig = InterstitialGate.loadConfig().frequency ?: Frequency()
        val logger = InterstitialFrequency.logger
        val preferences = AppContext.getPrefs()
        // Without preferences nothing is recorded, but the final show log below still runs.
        if (preferences == null) {
            logger.logRaw(5, "interstitial freq: sp is null, skip record")
        } else {
            // The day window is step truncated to an integer and raised to at least 1. For step 3,
            // only today and the two days before survive, then today's count goes up by one, so
            // {today: 1} becomes {today: 2}.
            val days = frequencyConfig.step.toInt()
            val dates = InterstitialFrequency.recentDates(if (days < 1) 1 else days)
            val today = InterstitialFrequency.formatDate(Calendar.getInstance())
            val records = InterstitialFrequency.loadRecords().filterKeys { dates.contains(it) }.toMutableMap()
            val times = (records[today] ?: 0) + 1
            records[today] = times
            val currentTimeMillis = System.currentTimeMillis()
            val intervalSeconds = frequencyConfig.intervalSeconds
            // A negative interval counts as 0, and 1.5 s gives 1500 ms. Only timestamps newer than
            // now minus the interval are kept, then now is appended, so with a zero interval the
            // list normally holds just this show.
            val intervalMs = ((if (intervalSeconds < 0.0f) 0.0f else intervalSeconds) * 1000.0f).toLong()
            val showTimes = InterstitialFrequency.loadShowTimes().filter { it > currentTimeMillis - intervalMs } + currentTimeMillis
            val editor = preferences.edit()
            val json = InterstitialFrequency.json
            // These keys are the same strings InterstitialFrequency reads; the last-show time is
            // written only here, and apply() updates memory at once while the disk write happens
            // in the background.
            editor.putString("interstitial_ad_freq_records", json.encodeToString(InterstitialFrequency.recordsSerializer, records))
            editor.putString("interstitial_ad_freq_show_times", json.encodeToString(InterstitialFrequency.showTimesSerializer, showTimes))
            editor.putLong("interstitial_ad_freq_last_show_ms", currentTimeMillis)
            editor.apply()
            logger.logRaw(4, "interstitial freq: record shown, today=" + today + ", times=" + records[today] + ", records[" + records + "], interval=" + intervalMs + "ms, intervalTimes=" + showTimes.size)
        }
        MaxInterstitialAdHelper.logger.logRaw(4, "show interstitial on back to foreground, adUnitId[" + adUnitId + "]")
    }

    private fun recreate() {
        val activity = activity
        // A finishing activity is left as it is and is not recreated.
        if (activity.isFinishing) return
        // androidx's ActivityCompat.recreate: API 28 and up takes the plain recreate; older
        // releases relaunch through the activity thread by reflection where they can.
        ActivityCompat.recreate(activity)
    }
}
