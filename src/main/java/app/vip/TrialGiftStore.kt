package app.vip

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.activity.ComponentActivity
import app.log.VerificationLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Local cache of the open-app trial gift: reads the stored payload and decides whether the gift may be
 * shown, and lets callers wait while the cache is still loading.
 */
internal object TrialGiftStore {
    val logger = VerificationLogger("TrialGiftStore")
    val state = MutableStateFlow(LoadState.IDLE)

    /** elapsedRealtime when loading started; a LOADING state older than 20 s counts as failed. */
    @Volatile
    @JvmField
    var loadStartedAt = 0L

    /** A gift is usable when it has an id and, if a remaining count is given, some of it is left. */
    @JvmStatic
    fun isGiftUsable(gift: TrialGiftInfo2, remainingSeconds: Int?): Boolean {
        // A null remaining count means no limit, so only a blank id makes the gift unusable.
        return when {
            gift.giftId.isBlank() -> false
            remainingSeconds != null && remainingSeconds <= 0 -> false
            else -> true
        }
    }

    @JvmStatic
    fun isLoadExpired(): Boolean {
        // One read of the volatile field, so the check and the age use the same value.
        val startedAt = loadStartedAt
        // Zero means loading was never stamped, so it never expires.
        if (startedAt > 0L) {
            val ageMs = SystemClock.elapsedRealtime() - startedAt
            // Inclusive bound: started at 5000 ms and now 25000 ms gives an age of 20000, which
            // counts as expired.
            if (ageMs >= 20000L) {
                logger.log(Log.WARN, "loading expired age_ms=$ageMs max_age_ms=20000")
                return true
            }
        }
        return false
    }

    /** Reads the cached gift payload and returns [Hit] only when every local condition allows showing it. */
    @JvmStatic
    fun readGift(context: Context): GiftResult {
        // Malformed JSON or a prefs error yields null and is treated as no cached gift.
        val gift: TrialGiftInfo2? = runCatching {
            val payload = TrialGiftPrefs.getPopupPrefs(context).getString("open_app_gift_payload", null)
                ?: return@runCatching null
            val json = JSONObject(payload)
            val shouldShow = json.optBoolean("should_show", false)
            val giftId = json.optString("gift_id")
            val durationSeconds = json.optLong("duration_seconds", 0L)
            val grantedAt = json.optLong("granted_at", 0L)
            val presentUntil = json.optLong("present_until", 0L)
            val expireAtRaw = json.optLong("expire_at", 0L)
            // A non-positive expire_at becomes null, which skips the expiry check.
            val expireAt = if (expireAtRaw > 0L) expireAtRaw else null
            // A missing count becomes -1; only exactly 0 blocks the gift below.
            val remainingSeconds = json.optLong("remaining_seconds", -1L)
            TrialGiftInfo2(shouldShow, giftId, durationSeconds, grantedAt, presentUntil, expireAt, remainingSeconds)
        }.getOrNull()

        if (gift == null) {
            logger.log(Log.INFO, "readGift skip reason=no_cached_gift state=${state.value}")
            return NoGift
        }
        val expireAt = gift.expireAtEpochMillis
        val presentUntil = gift.presentUntilEpochMillis
        val remainingSeconds = gift.remainingSeconds
        val durationSeconds = gift.durationSeconds
        val giftId = gift.giftId
        // Wall-clock milliseconds, compared directly with present_until and expire_at.
        val now = System.currentTimeMillis()
        // The first matching reason wins, so this order decides which reason is logged.
        val reason = when {
            !gift.shouldShow -> "should_show_false"
            giftId.isBlank() -> "gift_id_blank"
            durationSeconds <= 0L -> "duration_zero"
            TrialGiftPrefs.hasEverShownTrialGift(context) -> "already_shown"
            remainingSeconds == 0L -> "remaining_zero"
            // A present_until of 0 disables the window check.
            presentUntil > 0L && now > presentUntil -> "present_window_expired"
            expireAt != null && now > expireAt -> "gift_expired"
            else -> null
        }
        if (reason != null) {
            logger.log(
                Log.INFO,
                "readGift skip reason=$reason gift_id=$giftId duration_seconds=$durationSeconds" +
                    " remaining_seconds=$remainingSeconds present_until=$presentUntil expire_at=$expireAt",
            )
            return NoGift
        }
        logger.log(
            Log.INFO,
            "readGift hit gift_id=$giftId duration_seconds=$durationSeconds remaining_seconds=$remainingSeconds",
        )
        return Hit(gift)
    }

    /** Waits up to [timeoutMs] while loading; true unless the wait timed out. */
    suspend fun awaitSettled(timeoutMs: Long): Boolean {
        // IDLE and FAILED return at once without waiting.
        if (state.value != LoadState.LOADING) {
            return true
        }
        // A stale LOADING state counts as settled, so callers never wait on a load stuck past 20
        // s.
        if (isLoadExpired()) {
            return true
        }
        // Null only on timeout; otherwise the first state that is not LOADING.
        val settled = withTimeoutOrNull(timeoutMs) { state.first { it != LoadState.LOADING } }
        val wait = if (settled == null) "timeout" else "settled"
        logger.log(Log.INFO, "awaitSettled wait=$wait timeout_ms=$timeoutMs state=${state.value}")
        return settled != null
    }

    /**
     * Waits for loading to finish, then reads the gift. A timeout without a prior showing yields
     * [GiftUnavailable] instead of [NoGift].
     */
    suspend fun awaitUsableGift(activity: ComponentActivity, timeoutMs: Long): GiftResult {
        // Stays non-null unless the wait below times out.
        var settled: LoadState? = state.value
        if (state.value == LoadState.LOADING) {
            // FAILED keeps settled non-null, so a stale load gives NoGift rather than
            // GiftUnavailable.
            settled = if (isLoadExpired()) {
                LoadState.FAILED
            } else {
                withTimeoutOrNull(timeoutMs) { state.first { it != LoadState.LOADING } }
            }
            val wait = if (settled == null) "timeout" else "settled"
            logger.log(Log.INFO, "awaitUsableGift wait=$wait timeout_ms=$timeoutMs state=${state.value}")
        }
        // The cache is read even after a timeout, since it may still hold a gift from an earlier
        // load.
        val result = readGift(activity)
        if (result is Hit) {
            return result
        }
        // GiftUnavailable only when the wait timed out and the gift was never shown.
        if (settled != null || TrialGiftPrefs.hasEverShownTrialGift(activity)) {
            return NoGift
        }
        return GiftUnavailable
    }
}
