package app.vip

/** What TrialGiftStore's lookup of the cached trial gift gave: a [Hit] that may be shown, or [NoGift]. */
sealed interface GiftResult

/** No gift to show: none cached, or a local condition blocks it. */
object NoGift : GiftResult

/** The load did not settle in time and no gift was ever shown: whether one exists is unknown. */
object GiftUnavailable : GiftResult
