/*
 * GiftResult variant that wraps exactly one TrialGiftInfo2 gift in its gift property.
 */
package app.vip

data class Hit(val gift: TrialGiftInfo2) : GiftResult
