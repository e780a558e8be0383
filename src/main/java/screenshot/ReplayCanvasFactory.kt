/*
 * For id 0, returns a Matrix pre-scaled by the settings' X and Y scale factors; any other id
 * returns a Canvas that draws into singlePixelBitmap.
 */
package screenshot

import android.graphics.Canvas
import android.graphics.Matrix

public class ReplayCanvasFactory(public val target: ScreenshotRecorder, public val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                return Matrix().apply {
                    preScale(target.settings.scaleFactorX, target.settings.scaleFactorY)
                }
            }
            else -> {
                return Canvas(target.singlePixelBitmap)
            }
        }
    }
}
