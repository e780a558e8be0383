package app.boost2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.util.Locale

/**
 * Drives count-down texts: one running count per text view, ticked on the main thread. A callback
 * registered in [callbacks] for a view is given the seconds left after every update.
 */
object CountdownTextManager {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Per-view tick callbacks; each is called with the seconds left (an Int). */
    @JvmField
    val callbacks = HashMap<TextView, (Any?) -> Any?>()

    private val running = HashMap<TextView, Runnable>()

    /**
     * Shows [seconds] as hours and minutes. With a positive [stepSeconds] the shown time goes down
     * by that many seconds every [stepSeconds] until it reaches 0; with 0 it stays as shown.
     */
    @JvmStatic
    fun showHoursMinutes(view: TextView, seconds: Int, stepSeconds: Int) {
        start(view, seconds.coerceAtLeast(0), stepSeconds, ::formatHoursMinutes)
    }

    /** Counts [seconds] down second by second, shown as hours, minutes and seconds. */
    @JvmStatic
    fun startTimeCountdown(view: TextView, seconds: Int) {
        start(view, seconds.coerceAtLeast(0), 1, ::formatHoursMinutesSeconds)
    }

    /** Stops the count on [view] and drops its callback; the text keeps its last value. */
    @JvmStatic
    fun cancelCountdown(view: TextView) {
        running.remove(view)?.let { mainHandler.removeCallbacks(it) }
        callbacks.remove(view)
    }

    /**
     * The boost time to show when the server query failed: the last time it gave (kept by
     * [BoostQuotaPrefs.setRemainingBoostSeconds]), else [fallbackSeconds] clamped to 0..Int.MAX_VALUE.
     */
    @JvmStatic
    fun resolveBoostSeconds(context: Context, fallbackSeconds: Long): Int {
        val cached = BoostQuotaPrefs.getRemainingBoostSeconds(context)
        if (cached >= 0) return cached
        return fallbackSeconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

    fun formatHoursMinutes(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)

    fun formatHoursMinutesSeconds(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    private fun start(view: TextView, seconds: Int, stepSeconds: Int, format: (Int) -> String) {
        running.remove(view)?.let { mainHandler.removeCallbacks(it) }
        view.text = format(seconds)
        callbacks[view]?.invoke(seconds)
        if (stepSeconds <= 0 || seconds <= 0) return
        var left = seconds
        val tick = object : Runnable {
            override fun run() {
                if (running[view] !== this) return
                left = (left - stepSeconds).coerceAtLeast(0)
                view.text = format(left)
                callbacks[view]?.invoke(left)
                if (left > 0) mainHandler.postDelayed(this, stepSeconds * 1000L) else running.remove(view)
            }
        }
        running[view] = tick
        mainHandler.postDelayed(tick, stepSeconds * 1000L)
    }
}
