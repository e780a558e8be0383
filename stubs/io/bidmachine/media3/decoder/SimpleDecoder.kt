// Stand-in for BidMachine's repackaged media3 SimpleDecoder (the ad SDK's player is not served): the loop
// its decode thread runs, one decode step at a time until a step says to stop.
package io.bidmachine.media3.decoder

abstract class SimpleDecoder<I, O, E> {
    /** One decode step; false when the decoder is released. */
    @Throws(InterruptedException::class)
    protected abstract fun decode(): Boolean

    fun run() {
        try {
            while (decode()) {
            }
        } catch (e: InterruptedException) {
            throw IllegalStateException(e)
        }
    }
}
