// Stand-in for a media3 player UI piece (not served; the code's names for it; called members only): the player: its track parameters and available commands.
package playback

import media.PlaybackPlayer
import selection.TrackParameters
import selection.TrackParametersBuilder

/** The player (n0 is the player's base in the code: ClickActionListener reads its commands through n0.B). */
open class PlayerImpl : androidx.compose.foundation.lazy.layout.n0(null, 0), PlaybackPlayer {
    /** No JavaScript bridge (n0's bridge mode). */
    override fun u(): Int = 0

    private var parameters = TrackParameters(TrackParametersBuilder(null))
    @JvmField val availableCommands: MutableSet<Int> = HashSet()

    fun getTrackParameters(): TrackParameters = parameters

    fun setTrackParameters(value: TrackParameters) {
        parameters = value
    }

    fun isCommandAvailable(command: Int): Boolean = command in availableCommands
}
