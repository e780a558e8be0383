/*
 * Mode event reporting a cancellation outcome; only isManager has no default and must be passed.
 */
package vip.recharge

data class CancelSubscriptionResult(
    val isSuccess: Boolean = false,
    val isManager: Boolean,
    val processing: Boolean = false,
    val message: String = ""
) : Mode
