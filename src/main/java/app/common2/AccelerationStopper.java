/*
 * Counts up the seconds since start was called for a package and region, and reports them to
 * DurationCallback listeners. start records the wall-clock start and posts tickTask on the
 * main-thread handler, while stop clears the state, cancels the tick and pushes 0 to every
 * listener. addListener registers a listener and, while the timer runs, hands it the current
 * elapsed seconds at once. Elapsed time is always derived from startTime rather than counted, so a
 * late tick does not make it drift.
 */
package app.common2;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.m_2;

import app.log.Logger2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public abstract class AccelerationStopper {
    public static final Logger2 log = new Logger2("BoostDurationUtilsLog");

    public static long startTime = 0L;
    public static boolean running = false;

    public static String pkgName;
    public static String regionId;
    /**
     * Insertion-ordered set of listeners, notified in the order they were added.
     */
    public static final LinkedHashSet<DurationCallback> listeners = new LinkedHashSet<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final m_2 tickTask = new m_2(19);

    /**
     * 开启计时。
     * @param pkg 目标应用的包名
     * @param region 目标加速线路
     */
    public static void start(final String pkg, final String region) {
        startTime = System.currentTimeMillis();
        running = true;
        pkgName = pkg;
        regionId = region;

        log.log(android.util.Log.DEBUG, new StringBuilder()
                .append("Timer started: pkgName=").append(pkg)
                .append(", regionId=").append(region)
                .append(", startTime=").append(startTime)
                .toString());
        // Removing before posting keeps a repeated start from queuing two ticks at once.
        mainHandler.removeCallbacks(tickTask);
        mainHandler.post(tickTask);
    }

    /**
     * 停止计时。
     */
    public static void stop() {
        running = false;
        startTime = 0L;
        pkgName = null;
        regionId = null;

        mainHandler.removeCallbacks(tickTask);
        // Pushing 0 lets listeners reset their display once the fields are cleared.
        notifyListeners(0);
        log.log(android.util.Log.INFO, "Timer stopped");
    }

    /**
     * 通知所有监听器加速时长已变化。
     * @param seconds 已运行秒数
     */
    public static void notifyListeners(final int seconds) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            DurationCallback cb = (DurationCallback)iterator.next();
            // Callbacks run synchronously on the caller's thread, one after another.
            cb.onSecondsChanged(seconds);

        }
    }

    /**
     * 将秒数格式化为 HH:mm:ss。
     * @param totalSeconds 总秒数
     */
    public static String formatDuration(final int totalSeconds) {

        // For 3725 seconds, hours is 1, minutes is 62 % 60 = 2 and seconds is 5, giving
        // "01:02:05". Hours do not wrap, so 90000 gives "25:00:00".
        long hours = TimeUnit.SECONDS.toHours((long)totalSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes((long)totalSeconds) % (long)60;
        int seconds = totalSeconds % 60;

        return String.format("%02d:%02d:%02d",
                new Object[]{Long.valueOf(hours),  Long.valueOf(minutes), seconds});

    }

    /**
     * 添加时长变化监听器。
     * @param listener 监听器
     */
    public static void addListener(final DurationCallback listener) {

        // A listener already in the set is not added twice, but it still gets the immediate update
        // below.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }


        // 立即通知当前状态
        if (running && startTime > 0L) {
            long currentTime = System.currentTimeMillis();
            // Whole seconds, truncated, so 1999 ms since start reports 1.
            int elapsed = (int)((currentTime - startTime) / 1000L);

            listener.onSecondsChanged(elapsed);

        }

    }

    /**
     * 获取当前已运行的秒数。
     * @return 已运行秒数，未运行则为0
     */
    public static int getElapsedSeconds() {
        if (!running || startTime <= 0L) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - startTime;

        // The long result is narrowed to int after division.
        return (int)(elapsed / 1000L);
    }
}
