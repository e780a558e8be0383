package screenshot

import android.view.PixelCopy
import android.view.View

/**
 * The end of a replay window copy (PixelCopyTask's kind 0): a copy that succeeded is stored as a
 * frame on the recorder's scheduler; either way the capture is no longer pending.
 */
class PixelCopyCallback(
    @JvmField val kind: Int,
    @JvmField val recorder: ScreenshotRecorder,
    @JvmField val view: View,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            recorder.executor.execute {
                recorder.publish()
                recorder.pendingCapture.set(false)
            }
        } else {
            recorder.pendingCapture.set(false)
        }
    }
}
