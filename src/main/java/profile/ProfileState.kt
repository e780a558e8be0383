package profile

import androidx.media3.common.Player

/** The state a player card shows: the media player it holds, none before one is made. */
class ProfileState(val player: Player?)
