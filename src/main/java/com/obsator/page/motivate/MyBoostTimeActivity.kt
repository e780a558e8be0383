/*
 * Lets the user earn boost time by watching rewarded ads, with a banner area and a VIP entry card.
 * onCreate binds the views, starts the banner loader, registers configListener with
 * BoostRewardRetryManager and posts the first delayed check. onResume reports an impression,
 * drains the retry queue, posts a new check and reloads the ads task when the business day has
 * moved on. A Watch Ads tap either shows a ready ad at once or enters a loading state with a
 * per-second countdown while RewardAdHelper waits for the ad or for the timeout. showRewardAd
 * routes the ad through MAX or TopOn, and no-fill results feed a failure counter and a cooldown
 * kept in RewardAdSettings preferences.
 */
package com.obsator.page.motivate

import adapters.ActionAdapter
import app.minigame.InitTask
import app.menu.EventHandler
import app.booster.task2.AdSlot
import app.booster.task2.TaskRunnable
import app.booster.callback.BoosterTaskCallback
import adtimeout.TimeoutTask
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.boost2.BoostRewardRetryManager
import app.boost2.BoostTimeUtils
import app.boost2.CountdownTextManager
import boosttime.ActivityAction
import app.boosttime.AdBannerCollector
import app.boosttime.BoostTimeClickListener
import app.boosttime.RewardCallback
import callback.FailCallbackAdapter
import app.dispatch4.ClickDispatcher
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskReq
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskRsp
import com.obsator.swtich.SwitchConfig
import com.obsator.view.BoostTimeSectionView
import com.obsator.vip.VIPEntryCardView
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd
import app.task5.DispatchTask
import app.device.AppPackageUtils
import app.boost.dialog.AdLoadFailDialog
import app.monitor5.CharBuffer
import app.monitor5.TaskExecutor
import app.util4.ObjectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.background.BackgroundTask
import app.log.VerificationLogger
import maxad.MaxRewardCallbacks
import maxhook.LoadReadyCallback
import maxshow.ShowMaxAdAction
import app.analytics.ExpCallbacks
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import ad.rendering.PermissionResponseListener
import app.reward.MaxRewardEngine
import app.reward.RewardAdController
import app.reward.RewardAdHelper
import app.reward.RewardAdListener
import app.reward.RewardAdSettings
import app.reward.RewardRoute
import app.analytics.AnalyticsEvent
import app.task.ExpTask
import app.minigame.loading.MainActionRunner
import app.boost.ui.LazyItemLambda
import app.booster.GameDurationHelper
import app.toast.AccToast
import ads.TopOnStartup
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.Ref

class MyBoostTimeActivity : BaseActivity() {

    val logger = VerificationLogger("MyBoostTimeActivityLog")

    /**
     * Every lateinit view below is assigned in onCreate after setContentView, so any method that
     * reads one before then throws UninitializedPropertyAccessException.
     */
    lateinit var watchAdsButton: View
    lateinit var watchAdsLoadingContainer: FrameLayout
    lateinit var watchAdsLoading: ProgressBar
    lateinit var watchAdsText: TextView
    lateinit var tvBoostTime: TextView
    lateinit var boostSection: BoostTimeSectionView
    lateinit var questionMask: View
    lateinit var bubbleTipsContainer: View
    lateinit var adBannerContainer: FrameLayout
    lateinit var adBannerContent: FrameLayout
    lateinit var fixedTopBanner: ImageView
    lateinit var contentScrollView: ScrollView
    /**
     * Created in onCreate, then destroyed and set to null in onDestroy.
     */
    var adLoader: AdSlot? = null

    /** Reset to false whenever Watch Ads starts a new attempt. */
    var rewardPending = false

    /** Ads-watched count at the moment the user tapped Watch Ads. */
    var adsWatchedAtStart = 0

    var dialog: AdLoadFailDialog? = null

    /** Pending no-fill grant runnable, posted on the watch-ads button. */
    var noFillGrantTask: TaskRunnable? = null

    /** Pending countdown tick while the ad is loading. */
    var countdownTask: DispatchTask? = null

    /** Session id generated when Watch Ads is tapped. */
    var sessionId: String? = null

    /**
     * This one instance is added to BoostRewardRetryManager.listeners in onCreate and removed in
     * onDestroy, so removal relies on keeping the same reference.
     */
    val configListener = RewardCallback(this, ACTION_ASYNC_TASK)

    /** Token for the delayed refresh; incremented on every schedule. */
    var refreshCounter = 0

    /** Counts get_ads_task requests; the handlers are tagged with the current count. */
    var adsTaskRequestCount = 0

    /** Business day of the loaded ads-task data; used to detect a day change. */
    var adsTaskDay: String? = null

    /** Business day the latest request was made for. */
    var requestedDay: String? = null

    /** Business day at the moment Watch Ads was tapped. */
    var watchStartDay: String? = null

    /**
     * The check runs only on ACTION_DOWN and still passes the event to super, so a tap that closes
     * the tips also reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the bubble tips and the question mark hides the tips.
        if (ev.action == MotionEvent.ACTION_DOWN &&
            bubbleTipsContainer.visibility == View.VISIBLE &&
            !isTouchInside(ev, bubbleTipsContainer) &&
            !isTouchInside(ev, questionMask)
        ) {
            bubbleTipsContainer.visibility = View.GONE
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * setContentView has to come before the findViewById calls, because each lateinit view is
     * looked up in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_my_boost_time)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val tvDetails = findViewById<View>(R.id.tv_details)
        val vipEntryCard = findViewById<VIPEntryCardView>(R.id.view_reward_vip)
        vipEntryCard.setOnGetVIPClickListener(BoostTimeClickListener(this, 0))
        // bindVipStatus runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            vipEntryCard.bindVipStatus()
        }
        watchAdsButton = findViewById(R.id.btn_watch_ads)
        tvBoostTime = findViewById(R.id.tv_boost_time)
        boostSection = findViewById(R.id.boost_time_section)
        watchAdsLoadingContainer = findViewById(R.id.fl_watch_ads_loading)
        watchAdsLoading = findViewById(R.id.pb_watch_ads_loading)
        watchAdsText = findViewById(R.id.tv_watch_ads)
        questionMask = findViewById(R.id.question_mask)
        bubbleTipsContainer = findViewById(R.id.bubble_tips_container)
        fixedTopBanner = findViewById(R.id.iv_top_banner)
        adBannerContainer = findViewById(R.id.fl_ad_banner)
        adBannerContent = findViewById(R.id.fl_ad_banner_content)
        contentScrollView = findViewById(R.id.sv_boost_time_content)

        questionMask.setOnClickListener(BoostTimeClickListener(this, 1))
        tvDetails.setOnClickListener(ClickDispatcher(ActivityAction(this, 6), 23))
        watchAdsButton.setOnClickListener(BoostTimeClickListener(this, 2))
        // Starts out not loading, with the ad banner hidden, so the fixed top banner shows until a
        // banner is delivered.
        setWatchAdsLoading(0, false)
        setAdBannerVisible(false)
        // The loader uses the application context, and onDestroy releases it; its collector runs
        // in lifecycleScope and is launched before load() is called.
        val loader = AdSlot(applicationContext, ACTION_COPY_CODE)
        adLoader = loader
        lifecycleScope.launch {
            AdBannerCollector(this@MyBoostTimeActivity, loader).start()
        }
        loader.load()

        // White status bar with dark status bar icons.
        window.statusBarColor = getColor(R.color.white)
        // The flags are assigned rather than OR-ed, so any other system UI visibility flags on the
        // decor view are cleared.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val rewardComp = BoostRewardRetryManager
        rewardComp.executor.execute(androidx.appcompat.app.o(applicationContext, 8))
        // Paired with the listeners.remove call in onDestroy; leaving out either side would leave
        // the listener unregistered or still holding this activity after destruction.
        rewardComp.listeners.add(configListener)
        // The first delayed check; onCreate posts token 1, and each later call posts a higher
        // token.
        scheduleWatchTimeout()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            block = androidx.compose.foundation.lazy.layout.x0(this, null, 28) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Runnables posted on watchAdsButton are removed first, so no pending grant or countdown tick
     * touches this activity after it is destroyed. The reward helper, the dialog, the ad slot and
     * the retry listener are released before super.onDestroy.
     */
    override fun onDestroy() {
        cancelNoFillGrant()
        countdownTask?.let { watchAdsButton.removeCallbacks(it) }
        countdownTask = null
        val reward = RewardAdHelper
        reward.reset()
        dialog?.dismiss()
        dialog = null
        adLoader?.destroy()
        adLoader = null
        val confirm = BoostRewardRetryManager
        confirm.listeners.remove(configListener)
        super.onDestroy()
    }

    override fun onPause() {
        CountdownTextManager.cancelCountdown(tvBoostTime)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first creation, so coming back from an ad or from
        // another screen counts again.
        ObsaTorReporter.report(
            "dt_imp/get_the_reward/scene",
            com.bumptech.glide.f.A(
                "get_the_reward", DialogTags.scene, EventAction.imp,
                BannerSource.get_the_reward, "scene",
            ),
        )
        val confirm = BoostRewardRetryManager
        // Resume also drains the retry queue, posts a fresh 3s check and looks for a business-day
        // change, because any of these may have changed while the activity was in the background.
        confirm.processQueueAsync()
        scheduleWatchTimeout()
        refreshAdsTaskIfDayChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** Cancels a pending no-fill grant. */
    fun cancelNoFillGrant() {
        // Nulling the field keeps a second call from doing anything, so this can be called whether
        // or not a grant is pending.
        noFillGrantTask?.let { watchAdsButton.removeCallbacks(it) }
        noFillGrantTask = null
    }

    /**
     * Counts a consecutive no-fill and starts the cooldown once the configured count is reached,
     * then posts the no-fill grant.
     */
    fun scheduleNoFillGrant() {
        if (isFinishing || isDestroyed) {
            logger.logRaw(5, "skip no-fill grant: activity is finishing/destroyed")
            return
        }
        if (!RewardAdSettings.isCoolingDown()) {
            val failCount = RewardAdSettings.preferences().getInt("consecutive_fail_count", 0) + 1
            val failThreshold = (SwitchConfig.queryConfig("reward_ad_no_fill_cooldown_fail_count")
                .trim().toIntOrNull() ?: 3).coerceAtLeast(1)
            if (failCount >= failThreshold) {
                val now = System.currentTimeMillis()
                val cooldownMinutes = (SwitchConfig.queryConfig("reward_ad_no_fill_cooldown_minutes")
                    .trim().toIntOrNull() ?: 1).coerceAtLeast(1)
                // The 60000L literal makes the product a Long, so a large minute count does not
                // overflow Int.
                val cooldownUntil = cooldownMinutes * 60000L + now
                RewardAdSettings.preferences().edit().putLong("cooldown_until_ms", cooldownUntil).apply()
                RewardAdSettings.preferences().edit().putInt("consecutive_fail_count", 0).apply()
            } else {
                RewardAdSettings.preferences().edit().putInt("consecutive_fail_count", failCount).apply()
            }
        }
        // Cancelling before posting keeps at most one grant pending on the button.
        cancelNoFillGrant()
        val task = TaskRunnable(this, 24)
        noFillGrantTask = task
        watchAdsButton.post(task)
    }

    /** Posts a delayed 3s check that carries the current refresh token. */
    fun scheduleWatchTimeout() {
        // The pre-increment means the token passed in matches refreshCounter only until the next
        // schedule; onCreate posts 1, and the first onResume posts 2.
        val token = ++refreshCounter
        GameDurationHelper.postDurationCallback(3000L, CharBuffer(this, token, ACTION_PARSERECEIVER))
    }

    /** Requests get_ads_task for the current business day, tagging the handlers with the request count. */
    fun loadAdsTask(hasSwitch: Boolean) {
        // requestedDay is set before the request is sent, so a resume while the request is in
        // flight does not send a second request for the same day. The handlers get the request
        // number, the date and the flag, so a response can be matched to the request that produced
        // it.
        val businessDate = BoostTimeUtils.getBusinessDate()
        val number = ++adsTaskRequestCount
        requestedDay = businessDate
        val onSuccess = BoosterTaskCallback(number, this, businessDate, hasSwitch)
        val onError = LazyItemLambda(number, this, 5)
        val req = GetAdsTaskReq()
        val headers = LinkedHashMap<String, String>()
        val responseCallback = PermissionResponseListener(
            androidx.compose.foundation.lazy.layout.c_2(7, onError, onSuccess))
        val errorCallback = ObjectWrapper(androidx.compose.runtime.v(onError, 4))
        val endpoint = ExpCallbacks.sharedCallback
        // The call carries the method name obsator_get_ads_task, the GetAdsTaskRsp response class
        // and a number taken from the shared atomic sequence. It is executed on TaskExecutor, not
        // on the calling thread.
        val request = AnalyticsEvent(
            endpoint, null, null, headers, "obsator_get_ads_task", null, null, null, req, null,
            GetAdsTaskRsp::class.java, null, null, null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
        )
        val call = ExpCallbacks(request, null, responseCallback, errorCallback, null)
        TaskExecutor.execute(ExpTask(call, request))
    }

    /**
     * Loads the ads task when neither the loaded data nor the latest request is for the current
     * business day; on a day change the watched count is reset first.
     */
    fun refreshAdsTaskIfDayChanged() {
        // Returns early when today's data is already loaded, or when a request was already sent
        // for today, whatever its outcome. Example: adsTaskDay holds day A and today is day B, so
        // the watched count goes to 0 and a load is sent; if adsTaskDay is null, nothing is reset.
        val today = BoostTimeUtils.getBusinessDate()
        if (adsTaskDay == today || requestedDay == today) return
        val previousDay = adsTaskDay
        if (previousDay == null) {
            logger.logFormatted(4, "ads task not loaded for day={}, load", today)
        } else {
            logger.logWithArgs(previousDay, "ads task business day changed, {} -> {}, reload", 4, today)
            boostSection.adsWatched = 0
        }
        loadAdsTask(false)
    }

    /**
     * After the finishing and cooldown guards, each attempt records a new session id, the watched
     * count and the business day, so later callbacks can compare them against the state at the
     * time of the tap.
     */
    fun onWatchAdsClicked() {
        // The activity may already be finishing when the click is handled.
        if (isFinishing || isDestroyed) {
            logger.logRaw(5, "skip reward ad: activity is finishing/destroyed")
            return
        }
        if (RewardAdSettings.isCoolingDown()) {
            // The toast shows the configured cooldown length, not the time left, and uses the same
            // fallback of 1 and floor of 1 as scheduleNoFillGrant.
            val cooldownMinutes = SwitchConfig.queryConfig("reward_ad_no_fill_cooldown_minutes")
                .trim().toIntOrNull() ?: 1
            AccToast.show(getString(
                R.string.reward_ad_no_fill_cooldown_toast,
                cooldownMinutes.coerceAtLeast(1)))
            return
        }
        cancelNoFillGrant()
        RewardAdHelper.reset()
        rewardPending = false
        sessionId = UUID.randomUUID().toString()
        adsWatchedAtStart = boostSection.adsWatched
        watchStartDay = BoostTimeUtils.getBusinessDate()
        val timeoutMs = RewardAdSettings.loadingTimeoutMillis()
        // A ready ad is shown right away and the loading UI is never entered.
        if (RewardAdHelper.isAdReady()) {
            showRewardAd()
            return
        }
        // The button is disabled from here, so further taps are ignored until the loading state is
        // cleared.
        setWatchAdsLoading(timeoutMs, true)
        val onReady = ActivityAction(this, 7)
        val onTimeout = TimeoutTask(this, timeoutMs, 6)
        RewardAdHelper.reset()
        if (RewardAdHelper.isAdReady()) {
            onReady.invoke()
            return
        }
        // Wait for the ad to load, giving up after the loading timeout.
        RewardAdHelper.activityRef = WeakReference(this)
        RewardAdHelper.rewardCallback = onReady
        RewardAdHelper.onTimeout = onTimeout
        // The deadline uses elapsedRealtime, so a wall-clock change does not move it; a negative
        // timeout is clamped to 0, which expires at once.
        RewardAdHelper.timeoutAt = SystemClock.elapsedRealtime() + timeoutMs.coerceAtLeast(0L)
        if (RewardAdController.provider == RewardRoute.EXP_MAX) {
            // Only the MAX route also gets a load-ready hook on the engine.
            MaxRewardEngine.onReadyCallback = LoadReadyCallback(18)
        }
        val timeoutRunnable = BackgroundTask(19)
        RewardAdHelper.timeoutTask = timeoutRunnable
        // The timeout runnable is stored on the helper and posted on its main handler with the
        // same clamped delay as the deadline.
        RewardAdHelper.mainHandler.postDelayed(timeoutRunnable, timeoutMs.coerceAtLeast(0L))
        // Attached last, once the callbacks, deadline and timeout task are all set on the helper.
        RewardAdHelper.attach(this)
    }

    /** Shows the loaded rewarded ad through MAX or TopOn, depending on the active route. */
    fun showRewardAd() {
        // Guard again: the activity may have finished while the ad was loading.
        if (isFinishing || isDestroyed) {
            logger.logRaw(5, "skip reward ad show: activity is finishing/destroyed")
            return
        }
        val session = sessionId
        val shownAction = ActivityAction(this, 1)
        val rewardAction = ActivityAction(this, 2)
        val trackAction = InitTask(25)
        val closeAction = ActivityAction(this, 3)
        val finishAction = ActivityAction(this, 4)
        val failCallback = EventHandler(this, 3)
        val resultCallback = RewardCallback(this, 0)
        val helperLogger = RewardAdHelper.LOG
        if (RewardAdHelper.currentRoute() == RewardRoute.EXP_MAX) {
            val maxCallbacks = MaxRewardCallbacks(
                ActionAdapter(shownAction, 29), rewardAction, trackAction, closeAction, finishAction,
                FailCallbackAdapter(failCallback, 9),
            )
            val maxLogger = MaxRewardEngine.LOG
            // The main process of an Android app is named after its package by default, so any
            // other process name means this is a secondary process.
            if (AppPackageUtils.getProcessName(this) != packageName) {
                maxLogger.logRaw(4, "max reward show skipped outside main process")
            } else {
                var ready = true
                if (MaxRewardEngine.appContext == null) {
                    ready = false
                } else {
                    val ad = MaxRewardEngine.rewardedAd
                    if (ad == null || !ad.isReady) {
                        ready = false
                    }
                    // ready is updated only once the engine has its context.
                    MaxRewardEngine.ready.set(ready)
                }
                if (!ready) {
                    maxLogger.logRaw(5, "max reward show ignore, ad is not ready, will reload")
                    MaxRewardEngine.initialize(this)
                } else {
                    val ad = MaxRewardEngine.rewardedAd
                    if (ad != null) {
                        MaxRewardEngine.pendingCallback = maxCallbacks
                        val showMaxAd = ShowMaxAdAction(14, ad, this)
                        // The MAX ad is shown on the main thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            showMaxAd.invoke()
                            return
                        }
                        MaxRewardEngine.handler.post(MainActionRunner(13, showMaxAd))
                        return
                    }
                    maxLogger.logRaw(5, "max reward show ignore, ad instance is null")
                }
            }
            helperLogger.logRaw(5, "showMaxRewardAd not shown, ad not ready, notify onFail")
            failCallback.invoke(null, null)
            return
        }
        // Comparing against true treats a null result the same as a failed startup.
        if (TopOnStartup.startupResult.result != true) {
            helperLogger.logRaw(5, "activity unavailable or TopOn not ready, notify onFail")
            failCallback.invoke(null, null)
            return
        }
        // The helper's loader slot and failed flag are set before show is called.
        RewardAdHelper.autoLoader = failCallback
        RewardAdHelper.state.failed = true
        ATRewardVideoAutoAd.show(
            this,
            RewardAdController.getPlacementId(),
            RewardAdListener(
                shownAction, rewardAction, failCallback, closeAction, trackAction, finishAction,
                session, resultCallback,
            ),
        )
    }

    /**
     * Enters or leaves the loading state. While loading, the button is disabled and a countdown
     * of [timeoutMs] is shown; when [showLoading] is false, "Watch Ads" is restored.
     */
    fun setWatchAdsLoading(timeoutMs: Long, showLoading: Boolean) {
        // Clear any previous countdown to avoid stacking.
        countdownTask?.let { watchAdsButton.removeCallbacks(it) }
        countdownTask = null

        // The countdown task is removed first, so leaving the loading state stops the ticks before
        // the text is restored.
        watchAdsLoadingContainer.visibility = if (showLoading) View.VISIBLE else View.GONE
        watchAdsLoading.visibility = if (showLoading) View.VISIBLE else View.GONE
        watchAdsButton.isEnabled = !showLoading
        watchAdsButton.alpha = if (showLoading) 0.92f else 1f
        if (showLoading) {
            // Falls back to the configured loading timeout when no positive value is given.
            val countdownMs = timeoutMs.takeIf { it > 0 } ?: RewardAdSettings.loadingTimeoutMillis()

            val remaining = Ref.IntRef()
            // Rounds up to whole seconds with a floor of 1: 8500 ms gives (8500+999)/1000 = 9, and
            // 1 ms gives 1.
            remaining.element = ((countdownMs + 999L) / 1000L).toInt().coerceAtLeast(1)
            updateCountdown(this, remaining)
        } else {
            watchAdsText.text = getString(R.string.watch_ads)
        }
    }

    /** Shows the ad banner or the fixed top banner and adjusts the content's top margin. */
    fun setAdBannerVisible(visible: Boolean) {
        // Exactly one of the ad banner and the fixed banner is visible, and the content's top
        // margin takes the height of whichever one is shown.
        adBannerContainer.visibility = if (visible) View.VISIBLE else View.GONE
        fixedTopBanner.visibility = if (visible) View.GONE else View.VISIBLE
        (contentScrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = resources.getDimensionPixelSize(
                if (visible) R.dimen.ad_banner_height else R.dimen.my_boost_fixed_banner_height)
            // The params are set again so the scroll view lays out with the new margin; if the
            // params are not MarginLayoutParams, the margin is left unchanged.
            contentScrollView.layoutParams = lp
        }
    }

    companion object {
        /**
         * Selector values for the CharBuffer, AdSlot and RewardCallback constructors; the last two
         * share the value 1 but go to different types.
         */
        private const val ACTION_PARSERECEIVER = 20

        private const val ACTION_COPY_CODE = 1

        private const val ACTION_ASYNC_TASK = 1

        @JvmStatic
        fun isTouchInside(event: MotionEvent, target: View): Boolean {
            val xy = IntArray(2)
            target.getLocationOnScreen(xy)
            val x = event.rawX
            val y = event.rawY
            return x >= xy[0] && x <= xy[0] + target.width && y >= xy[1] && y <= xy[1] + target.height
        }

        /** One countdown tick: shows the seconds left and reposts itself while above zero. */
        @JvmStatic
        fun updateCountdown(activity: MyBoostTimeActivity, remaining: Ref.IntRef) {
            activity.watchAdsText.text = activity.getString(
                R.string.ads_loading_countdown, remaining.element)
            if (remaining.element <= 0) {
                activity.countdownTask = null
                return
            }
            remaining.element -= 1
            activity.countdownTask = DispatchTask(28, activity, remaining)
            activity.watchAdsButton.postDelayed(activity.countdownTask!!, 1000L)
        }
    }

}
