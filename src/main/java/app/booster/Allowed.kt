/*
 * A DurationMarker holding one isStillValid check that returns a Boolean.
 */
package app.booster

data class Allowed(
    val isStillValid: () -> Boolean,
) : DurationMarker
