/*
 * Carries a timed trial gift: the show flag, id, duration, grant, display and expiry times in
 * epoch milliseconds, and seconds remaining.
 */
package app.vip

import androidx.annotation.Keep

@Keep
data class TrialGiftInfo2(
    val shouldShow: Boolean,
    val giftId: String,
    val durationSeconds: Long,
    val grantedAtEpochMillis: Long,
    val presentUntilEpochMillis: Long,
    val expireAtEpochMillis: Long?,
    val remainingSeconds: Long,
) {
    /**
     * Prints every field, a null expiry included.
     */
    override fun toString(): String =
        "TrialGiftInfo(shouldShow=" + shouldShow + ", giftId=" + giftId + ", durationSeconds=" + durationSeconds +
            ", grantedAtEpochMillis=" + grantedAtEpochMillis + ", presentUntilEpochMillis=" +
            presentUntilEpochMillis + ", expireAtEpochMillis=" + expireAtEpochMillis + ", remainingSeconds=" +
            remainingSeconds + ")"
}
