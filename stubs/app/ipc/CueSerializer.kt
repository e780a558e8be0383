// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): the consumer of decoded cues (accept).
package app.ipc

interface CueSerializer {
    fun accept(p1: Any?)
}
