// Stand-in for a media3 player UI piece (not served; the code's names for it; called members only): a player whose tracks the control view chooses.
package media

interface PlaybackPlayer

/** A group of tracks of one [type]. */
class TrackGroupInfo(@JvmField val type: Int)

/** An override of [trackGroup] choosing [trackIndices]. */
class TrackOverride(@JvmField val trackGroup: TrackGroupInfo, @JvmField val trackIndices: List<*>)
