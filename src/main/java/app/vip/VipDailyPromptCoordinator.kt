/*
 * Runs the home-screen VIP prompts. It waits for a game-duration answer from GameDurationHelper,
 * rechecks the trial gift once TrialGiftStore settles, picks the low-quota threshold, and shows
 * the low-quota recommendation dialog or the trial gift dialog. Each show path builds its dialog
 * only while the activity is neither finishing nor destroyed, then attaches a
 * DialogLifecycleObserver to the activity lifecycle. Only after the dialog exists does it write
 * the shared-preference marks that record the prompt as shown today. The low-quota path also runs
 * a collector in the activity's lifecycleScope that closes the dialog once the repository reports
 * an active entitlement.
 */
package app.vip

import app.booster2.AdmissionCondition
import android.app.Activity
import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.seldenia.booster.api.GameDurationCallback
import com.obsator.swtich.SwitchConfig
import app.boost.dialog.TrialGiftDialog
import app.boost.dialog.VipRecommendationDialog
import app.dispatch4.ArgSupplier
import app.booster.GameDurationHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import app.log.VerificationLogger
import app.boost2.BoostQuotaPrefs
import app.report.BannerSource
import window.DialogLifecycleObserver
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** The home-screen VIP prompts: the trial gift and the low-quota dialog, once a day each. */
object VipDailyPromptCoordinator {
    @JvmField
    val logger = VerificationLogger("VIPDailyPromptCoordinator")

    @JvmField
    val weakEntries = WeakHashMap<Any, Any>()

    /** 统一的状态值格式化，便于日志 */
    @JvmStatic
    fun describeState(state: VipMemberState): String = when (state) {
        // The when has no else branch, so each VipMemberState must map to a label here; signed-in
        // states report only the entitlement's runtime class name.
        VipMemberState.LoginSession -> "guest"
        is SignedIn -> "signed_in(refreshing=${state.isRefreshing}, entitlement=${state.entitlement::class.java.simpleName})"
        VipMemberState.LoadingSession -> "restoring"
        VipMemberState.LoggedOutSession -> "restore_failed"
    }

    /**
     * 调用 fetchDuration 并返回结果；超时或未拿到结果时返回 null。
     * 硬超时为 timeoutMs + 2000ms；
     * 仅当结果为空且标志未被回调置位时才写 timeout 日志。
     */
    @JvmStatic
    suspend fun awaitFetchDuration(timeoutMs: Long): Long? {
        // The outer wait gives the helper 2000 ms beyond the timeoutMs it was handed; for example,
        // 5000 becomes 7000.
        val hardTimeoutMs = timeoutMs + 2000L
        // The flag lets only the first onResult resume, and afterwards tells a null from a failed
        // callback apart from a hard timeout.
        val handledFlag = AtomicBoolean(false)
        val result = withTimeoutOrNull(hardTimeoutMs) {
            suspendCancellableCoroutine<Long?> { cont ->
                // The first answer (or the helper's own timeout) sets the flag and resumes: the
                // duration on success, null otherwise.
                val callback = object : GameDurationCallback {
                    override fun onResult(success: Boolean, duration: Long, error: String?) {
                        // The isActive check keeps a late callback from resuming a wait the outer
                        // timeout already cancelled; the flag is still set in that case.
                        if (handledFlag.compareAndSet(false, true) && cont.isActive) {
                            cont.resume(if (success) duration else null)
                        }
                    }
                }
                GameDurationHelper.postDurationCallback(timeoutMs, callback)
            }
        }
        // A failed callback also yields null but sets the flag, so only a hard timeout with no
        // callback at all reaches the log.
        if (result == null && !handledFlag.get()) {
            // 结果为空且回调未置位标志时记录 timeout
            logger.log(
                5,
                "fetchDuration timeout " +
                    "timeout_ms=$timeoutMs " +
                    "hard_timeout_ms=$hardTimeoutMs",
            )
        }
        return result
    }

    @JvmStatic
    suspend fun recheckGiftAfterSettle(activity: ComponentActivity): GiftResult {
        // Returns any gift other than NoGift from the first wait. Otherwise the gift is read once
        // more, but only if the store reports settled within the second wait.
        val gift = TrialGiftStore.awaitUsableGift(activity, 1500L)
        if (gift != NoGift) return gift
        val settled = TrialGiftStore.awaitSettled(3500L)
        if (!settled) return NoGift
        logger.log(4, "gift_recheck reason=open_app_settled")
        return TrialGiftStore.readGift(activity)
    }

    @JvmStatic
    fun resolveLowQuotaThreshold(serverThresholdSec: Long?): Pair<Long, String> {
        // A server value wins as given, even zero or negative. Otherwise the switch value must
        // trim and parse to a positive Long, so " 1800 " gives (1800, "rainbow"), while "0", "abc"
        // or a missing key give (3600, "default").
        if (serverThresholdSec != null) {
            return Pair(serverThresholdSec, "server")
        }
        val rainbowThreshold = (SwitchConfig.getValue("low_quota_threshold_sec") ?: "").trim()
            .toLongOrNull()
            ?.takeIf { it > 0L }
        if (rainbowThreshold != null) {
            return Pair(rainbowThreshold, "rainbow")
        }
        return Pair(3600L, "default")
    }

    /**
     * 展示低额度引导弹窗；展示成功后记录当日已展示。
     */
    fun showLowQuotaDialog(
        activity: ComponentActivity,
        target: RecommendationTarget,
        durationSeconds: Int,
        banner: BannerSource,
        repository: VIPStateRepository,
        sessionSnapshot: VipMemberState,
        expectedVersion: Long,
    ) {
        with(activity) {
            // Both refs are handed empty to the dismiss action, which is built before the dialog
            // exists, and are filled only after the dialog is shown.
            val dismissBlockJobRef = Ref.ObjectRef<Job?>()
            val observerRef = Ref.ObjectRef<LifecycleObserver?>()

            val admission = AdmissionCondition(this, repository, expectedVersion, sessionSnapshot)
            val defaultValue = LowQuotaDialogDismissAction(target, durationSeconds, dismissBlockJobRef, observerRef, this)
            // A finishing or destroyed host gets no dialog, and then no observer, collector or
            // daily mark.
            val dialog: Dialog? = if (!isFinishing && !isDestroyed) {
                VipRecommendationDialog(this, target, durationSeconds, banner, admission, defaultValue).also { it.show() }
            } else {
                null
            }
            if (dialog == null) {
                logger.log(4, "low_quota_dialog skip reason=not_shown target=$target")
                return
            }
            logger.log(4, "low_quota_dialog shown target=$target duration=$durationSeconds")

            // Tied to the activity lifecycle, with 1 and the target as its arguments.
            val observer = DialogLifecycleObserver(1, target, dialog)
            lifecycle.addObserver(observer)
            observerRef.element = observer
            // Runs in lifecycleScope, so the collector ends when the activity is destroyed at the
            // latest; each emitted SignedIn state with an ActiveResult entitlement dismisses the
            // dialog.
            dismissBlockJobRef.element = lifecycleScope.launch {
                repository.defaultState.collect { state ->
                    if (state is SignedIn && state.entitlement is ActiveResult) {
                        dialog.dismiss()
                    }
                }
            }
            // Checked after launching, so a dialog that is already gone does not leave the
            // collector running for the rest of the activity's life.
            if (!dialog.isShowing) {
                // dialog is no longer showing; cancel the job
                dismissBlockJobRef.element?.cancel()
            }
            // Mode 0 is MODE_PRIVATE. The day is recorded once the dialog was created, even if it
            // closed at once.
            applicationContext.getSharedPreferences("pz_boost_quota", 0).edit()
                .putString("last_daily_low_quota_dialog_day", BoostQuotaPrefs.todayKey())
                .apply()
            BoostQuotaPrefs.logger.log(4, "markDailyLowQuotaPromptShownToday: " + BoostQuotaPrefs.todayKey())
        }
    }

    /**
     * 试用赠送弹窗统一入口，负责倒计时来源优先级与弹窗展示。
     * 倒计时优先级：SDK 值 -> 剩余秒数 -> 总时长。
     */
    fun showTrialGiftDialog(
        activity: ComponentActivity,
        gift: TrialGiftInfo2,
        durationSeconds: Int?,
        banner: BannerSource,
        repository: VIPStateRepository,
        expectedVersion: Long,
    ) {
        with(activity) {
            val giftId = gift.giftId
            val observerRef = Ref.ObjectRef<LifecycleObserver?>()
            val admission = ArgSupplier(this, repository, expectedVersion, 2)
            // Countdown priority works like this: a positive durationSeconds is used as is;
            // otherwise a positive remainingSeconds, else gift.durationSeconds, clamped to
            // 0..Int.MAX_VALUE. For example, null with remaining 0 and duration 86400 gives 86400,
            // and remaining -5 with duration -1 gives 0.
            val resolvedCountdownSeconds = durationSeconds?.takeIf { it > 0 } ?: run {
                val remainingSeconds = gift.remainingSeconds
                val fallbackSeconds = (if (remainingSeconds > 0L) remainingSeconds else gift.durationSeconds)
                    .coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
                fallbackSeconds
            }
            val defaultValue = GiftAction(gift, resolvedCountdownSeconds, observerRef, this)
            val pageName = banner.pageName
            val dialog: Dialog? = if (!isFinishing && !isDestroyed) {
                TrialGiftDialog.logger.log(
                    4,
                    "show requested: countdownSeconds=$resolvedCountdownSeconds, banner=$pageName",
                )
                // A failure while building or showing the dialog is logged and treated as not
                // shown, so no shown marks are written.
                try {
                    TrialGiftDialog(this, resolvedCountdownSeconds, banner, admission, defaultValue).also { it.show() }
                } catch (e: Exception) {
                    TrialGiftDialog.logger.error(
                        "show failed: countdownSeconds=$resolvedCountdownSeconds, banner=$pageName",
                        e,
                    )
                    null
                }
            } else {
                TrialGiftDialog.logger.log(
                    5,
                    "show skipped: host not ready, isFinishing=$isFinishing, isDestroyed=$isDestroyed, banner=$pageName",
                )
                null
            }
            if (dialog == null) {
                logger.log(4, "gift_dialog skip reason=not_shown gift_id=$giftId")
                return
            }
            TrialGiftStore.logger.log(4, "mark_shown gift_id=$giftId")
            // Records the gift as shown: the ever flag, the id, the wall-clock time and today's
            // day key.
            TrialGiftPrefs.getPopupPrefs(this).edit()
                .putBoolean("trial_gift_shown_ever", true)
                .putString("trial_gift_shown_id", giftId)
                .putLong("trial_gift_shown_at", System.currentTimeMillis())
                .putString("trial_gift_shown_day", BoostQuotaPrefs.todayKey())
                .apply()
            val remainingSeconds = gift.remainingSeconds
            val giftDurationSeconds = gift.durationSeconds
            // apply() updates the in-memory preferences at once, so this read returns the time
            // just written.
            val shownAt = TrialGiftPrefs.getPopupPrefs(this).getLong("trial_gift_shown_at", 0L)
            logger.log(
                4,
                "gift_dialog shown " +
                    "gift_id=$giftId " +
                    "countdown_seconds=$resolvedCountdownSeconds " +
                    "sdk_seconds=$durationSeconds " +
                    "remaining_seconds=$remainingSeconds " +
                    "duration_seconds=$giftDurationSeconds " +
                    "block_low_quota_today=true " +
                    "shown_at=$shownAt",
            )
            // Assigned after GiftAction was built, which holds the same ref, with 2 and the gift
            // as its arguments.
            val observer = DialogLifecycleObserver(2, gift, dialog)
            lifecycle.addObserver(observer)
            observerRef.element = observer
        }
    }

    @JvmStatic
    fun isActivityResumed(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        val lifecycleOwner = activity as? ComponentActivity ?: return false
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
