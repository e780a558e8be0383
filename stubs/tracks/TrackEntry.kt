// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): a track group entry and its value.
package tracks

class TrackEntry(@JvmField val value: Any)
