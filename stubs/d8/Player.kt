// Stand-in: media3's player listener, its events and their flag set under the names d8.PlayerListener,
// d8.PlayerEvents, d8.EventFlags (a repackaged media3 that is not served; a player is a device and
// renderer, not rebuilt). A listener overrides what it wants to hear.
package d8

import androidx.media3.common.PlaybackException

/** The set of event flags raised in one iteration. */
class EventFlags(flags: Collection<Int>) {
    private val flags: Set<Int> = flags.toSet()

    fun contains(flag: Int): Boolean = flag in flags
}

/** The events of one iteration, told to a listener at its end. */
class PlayerEvents(@JvmField val flags: EventFlags) {
    fun contains(event: Int): Boolean = flags.contains(event)
}

interface PlayerListener {
    fun onPlayerError(error: PlaybackException) {}

    fun onEvents(events: PlayerEvents) {}
}
