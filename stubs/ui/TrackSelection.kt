// Stand-in for a media3 player UI piece (not served; the code's names for it; called members only): a track row of the settings list and the track selection adapter of a control view.
package ui

import android.widget.PopupWindow
import media.TrackGroupInfo

/** A row's group of tracks. */
class TracksGroup(@JvmField val mediaTrackGroup: TrackGroupInfo)

class TrackInfo(@JvmField val tracksGroup: TracksGroup, @JvmField val trackIndex: Int, @JvmField val trackName: String)

/** The settings list: one sub text per row (row 1: the audio track). */
class SettingsAdapter(@JvmField val subTexts: Array<String?>)

class AudioControlView(@JvmField val settingsAdapter: SettingsAdapter)

class ControlView(@JvmField val settingsWindow: PopupWindow)

/** [variant] 0 is the audio track list (its choice shows in the settings list). */
class TrackSelectionAdapter(
    @JvmField val variant: Int,
    @JvmField val audioControlView: AudioControlView,
    @JvmField val controlView: ControlView,
)
