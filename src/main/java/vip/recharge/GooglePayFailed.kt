/*
 * Mode event for a failed Google Pay attempt, with optional message and cause.
 */
package vip.recharge

data class GooglePayFailed(val message: String = "", val error: Throwable? = null) : Mode
