// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): the ID3 decoder's frame predicate (major version, frame id bytes).
package frames

interface FrameFilter {
    fun evaluate(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean
}
