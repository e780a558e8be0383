package app.booster.request

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.widget.c0_2
import screenshot.RecordingQuality
import screenshot.ScreenshotRecorderConfig
import kotlin.math.roundToInt

/** Builds the replay recorder's size and rates from the screen (ReplayManager.start). */
object RequestBuilder {
    /** One frame a second; the replay_report config's default level is LOW. */
    private const val FRAME_RATE = 1
    private val QUALITY = RecordingQuality.LOW

    /**
     * The recording size is the window size in dp scaled by the quality's scale factor, each side
     * rounded to the nearest multiple of 16 (a remainder of 8 rounds down); the scale factors are
     * recording size over window pixels. The options (replay's unmasked view classes) don't change
     * the size.
     */
    @JvmStatic
    fun build(context: Context, options: c0_2): ScreenshotRecorderConfig {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val bounds = if (Build.VERSION.SDK_INT >= 30) {
            manager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            @Suppress("DEPRECATION")
            manager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }
        val density = context.resources.displayMetrics.density
        val height = roundTo16((bounds.height() / density * QUALITY.scaleFactor).roundToInt())
        val width = roundTo16((bounds.width() / density * QUALITY.scaleFactor).roundToInt())
        return ScreenshotRecorderConfig(
            width,
            height,
            width.toFloat() / bounds.width(),
            height.toFloat() / bounds.height(),
            FRAME_RATE,
            QUALITY.bitRate
        )
    }

    private fun roundTo16(value: Int): Int {
        val remainder = value % 16
        return if (remainder <= 8) value - remainder else value + (16 - remainder)
    }
}
