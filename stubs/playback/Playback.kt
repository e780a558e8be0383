// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): a playback event (its payload) and a track source (its track groups' entries).
package playback

class PlaybackEvent(@JvmField val payload: Any)

class TrackGroups(@JvmField val groups: List<Any?>)

class TrackSource(@JvmField val trackGroups: TrackGroups)
