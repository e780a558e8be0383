// Stand-in for androidx.window's WindowMetricsCalculator implementations (androidx.window is not
// served) under the names the program's code gives them (calculator.*): the bounds of the window a
// context shows in. From API 30 the window manager reports the current window's bounds; before that
// the display's size in pixels is taken.
package calculator

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

/** A window's bounds (androidx.window.core.Bounds). */
class BoundsInfo(private val rect: Rect) {
    fun toRect(): Rect = Rect(rect)
}

/** A window's metrics (androidx.window.layout.WindowMetrics): its bounds. */
class WindowMetricsInfo(@JvmField val bounds: BoundsInfo)

/** Computes the metrics of the window that [context] shows in; [options] are the caller's settings (none are read). */
interface MetricsCalculator {
    fun computeMetrics(context: Context, options: Any?): WindowMetricsInfo
}

private fun currentWindowMetrics(context: Context): WindowMetricsInfo {
    val windowManager = context.getSystemService(WindowManager::class.java)
    return WindowMetricsInfo(BoundsInfo(windowManager.currentWindowMetrics.bounds))
}

class Api34MetricsCalculator : MetricsCalculator {
    override fun computeMetrics(context: Context, options: Any?): WindowMetricsInfo = currentWindowMetrics(context)

    companion object {
        @JvmField val INSTANCE = Api34MetricsCalculator()
    }
}

class Api30MetricsCalculator : MetricsCalculator {
    override fun computeMetrics(context: Context, options: Any?): WindowMetricsInfo = currentWindowMetrics(context)

    companion object {
        @JvmField val INSTANCE = Api30MetricsCalculator()
    }
}

class LegacyMetricsCalculator : MetricsCalculator {
    override fun computeMetrics(context: Context, options: Any?): WindowMetricsInfo {
        val metrics = context.resources.displayMetrics
        return WindowMetricsInfo(BoundsInfo(Rect(0, 0, metrics.widthPixels, metrics.heightPixels)))
    }

    companion object {
        @JvmField val INSTANCE = LegacyMetricsCalculator()
    }
}
