/*
 * Clears the recorder's capturing flag, then asks PixelCopy to copy the window into inputBitmap.
 * PixelCopyCallback receives the result on the render thread's handler.
 */
package screenshot

import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window
import logging.Logger2

public class PixelCopyTask(
    public val recorder: ScreenshotRecorder,
    public val pWindow: Window,
    public val rootView: View
) : () -> Unit {
    override fun invoke() {
        try {
            recorder.capturing.set(false)
            PixelCopy.request(
                pWindow,
                recorder.inputBitmap,
                PixelCopyCallback(0, recorder, rootView),
                recorder.renderThread.handler as Handler
            )
        } catch (e: Throwable) {
            Logger2.INSTANCE.error(recorder.logTag, "Failed to capture replay recording", e)
            // If the request throws, the error is logged and pendingCapture is cleared as well.
            recorder.pendingCapture.set(false)
        }
    }

}
