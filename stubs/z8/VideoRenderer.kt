// Stand-in: media3's MediaCodecVideoRenderer (media3 is not served): the members the program's frame
// listener reads: the output surface, the event poster, the first-frame flag and the dropped-buffer count.
package z8

class VideoRenderer {
    @JvmField
    var surface: Any? = null

    @JvmField
    val eventPoster = EventPoster()

    @JvmField
    var renderedFirstFrame = false

    @JvmField
    var droppedBufferCount = 0

    @JvmField
    var skippedBufferCount = 0

    fun updateDroppedBufferCounters(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
        skippedBufferCount += droppedInputBuffers
        droppedBufferCount += droppedDecoderBuffers
    }
}

/** media3's video event dispatcher: the listener's events are posted on handler's thread. */
class EventPoster {
    @JvmField
    var handler: Any? = null

    @JvmField
    var listener: ((Any?, Long) -> Unit)? = null

    /** Tells the listener the first frame rendered on output at renderTimeMs. */
    fun renderedFirstFrame(output: Any?, renderTimeMs: Long) {
        listener?.invoke(output, renderTimeMs)
    }
}
