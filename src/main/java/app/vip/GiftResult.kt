package app.vip

/** What TrialGiftStore's lookup of the cached trial gift gave: a [Hit] that may be shown, or [NoGift]. */
sealed interface GiftResult

/** No gift to show: none cached, or a local condition blocks it. */
object NoGift : GiftResult
