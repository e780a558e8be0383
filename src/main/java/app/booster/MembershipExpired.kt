/*
 * A DurationMarker pairing an isStillValid check with an onFinished action.
 */
package app.booster

data class MembershipExpired(val isStillValid: () -> Boolean, val onFinished: () -> Unit) : DurationMarker
