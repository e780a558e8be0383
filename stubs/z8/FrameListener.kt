// Stand-in: media3's video frame callbacks (the video renderer's frame listener; media3 is not served):
// told when the first frame renders and when a frame is skipped.
package z8

interface FrameListener {
    fun onFirstFrameRendered()

    fun onFrameSkipped()
}
