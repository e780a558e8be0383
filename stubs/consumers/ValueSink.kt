// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): a consumer of values.
package consumers

interface ValueSink {
    fun accept(p1: Any?)
}
