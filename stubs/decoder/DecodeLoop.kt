// Stand-in for media3's decoder step under the name the code gives it (media3 is not served): one decode
// step of a decoder thread.
package decoder

fun interface DecodeLoop {
    /** One decode step; false when the decoder is released. */
    @Throws(InterruptedException::class)
    fun decode(): Boolean
}
