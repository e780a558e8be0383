/*
 * Tracks how long the current boost has run and reports whole seconds to listeners on the main
 * looper. start records the start instant, package and region, then posts a runnable that reports
 * the elapsed seconds and reposts itself every second. stop clears that state, cancels any pending
 * tick and sends a final tick of 0. A listener added during a run gets the current value at once,
 * so it does not wait up to a second for the next tick. No tick fires unless running is true and
 * startTimeMillis is positive.
 */
package app.boost2

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.log.VerificationLogger
import boost.BoostListener
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

object BoostTimer {

    private val LOG = VerificationLogger("BoostDurationUtilsLog")

    private val MAIN_HANDLER = Handler(Looper.getMainLooper())

    var running = false
        private set
    private var startTimeMillis = 0L
    val listeners = LinkedHashSet<BoostListener>()

    // 当前计时的包名、regionId
    var pkgName: String? = null
        private set
    var regionId: String? = null
        private set

    /**
     * The runnable reposts itself only while both checks pass, so clearing running or removing the
     * callback ends the chain.
     */
    private val tickRunnable: Runnable = Runnable {
        if (running && startTimeMillis > 0) {
            // Integer division truncates, so 1999 ms elapsed reports 1.
            val elapsed = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
            notifyListeners(elapsed)
            MAIN_HANDLER.postDelayed(tickRunnable, 1000L)
        }
    }

    fun start(pkgName: String?, regionId: String?) {
        startTimeMillis = System.currentTimeMillis()
        running = true
        this.pkgName = pkgName
        this.regionId = regionId

        LOG.logRaw(Log.DEBUG, "Timer started: pkgName=$pkgName, regionId=$regionId, startTime=$startTimeMillis")

        // 立即更新一次并启动定时器
        MAIN_HANDLER.removeCallbacks(tickRunnable)
        // The pending tick is removed before this post, so calling start twice restarts one tick
        // chain instead of adding a second; the first tick reports about 0.
        MAIN_HANDLER.post(tickRunnable)
    }

    /**
     * 停止计时器
     */
    fun stop() {
        running = false
        startTimeMillis = 0L
        pkgName = null
        regionId = null
        MAIN_HANDLER.removeCallbacks(tickRunnable)
        // Listeners get 0 after the state is cleared, so a display resets even though no more
        // ticks will come.
        notifyListeners(0)
        LOG.logRaw(Log.INFO, "Timer stopped")
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: BoostListener) {
        // The set keeps insertion order for notification, and a listener already present is not
        // added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // 立即同步当前状态
        if (running && startTimeMillis > 0) {
            val elapsed = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
            listener.onTick(elapsed)
        }
    }

    /**
     * 格式化：HH:mm:ss
     */
    fun formatElapsed(seconds: Int): String {
        // Example: 3725 s gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, formatted as 01:02:05;
        // hours are not wrapped, so 90000 s gives 25:00:00.
        val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong()) % 60
        val secs = seconds % 60
        return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * 当前加速已用时长（秒）
     * - 未开始返回 0
     */
    fun getElapsedSeconds(): Int {
        return if (running && startTimeMillis > 0) {
            ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
        } else {
            0
        }
    }

    /**
     * 通知所有监听器
     */
    private fun notifyListeners(elapsedSeconds: Int) {
        listeners.forEach { listener ->
            listener.onTick(elapsedSeconds)
        }
    }
}
