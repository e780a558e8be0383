/*
 * Keeps static state for a five-second countdown tied to a package name and region, and pushes
 * updates to the result screens held in a shared set. refreshActivities and updateActivities post
 * work onto each screen's own uiHandler, so the screen code runs on that handler's thread, not the
 * caller's. stop clears the fields and cancels the pending tickTask on the main-thread handler.
 * getRemainingSeconds works the remainder out from the wall clock.
 */
package app.common2;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.m_2;

import app.accelerate.result.ActivityDelayedAction;
import app.accelerate.result.ActivityHolder;
import app.log.Logger2;

import com.obsator.page.accelerate.AccelerateResultActivity;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class AccelerationState {
    public static final Logger2 log = new Logger2("AutoLaunchCountdownUtilsLog");
    /**
     * Length of the countdown in whole seconds, used by getRemainingSeconds.
     */
    private static final int TOTAL_COUNTDOWN_SECONDS = 5;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static long startTime = 0L;
    public static boolean running = false;

    public static String pkgName;
    public static String regionId;
    /**
     * Insertion-ordered with no duplicates, so screens are updated in the order they were added.
     */
    public static final LinkedHashSet<ActivityHolder> activityHolders = new LinkedHashSet<>();

    public static final m_2 tickTask = new m_2(18);

    /**
     * 停止倒计时。
     */
    public static void stop() {
        running = false;
        startTime = 0L;
        pkgName = null;
        regionId = null;

        // Cancels any pending tick so no further updates are posted after the fields are cleared.
        mainHandler.removeCallbacks(tickTask);
        log.log(android.util.Log.INFO, "停止倒计时");
    }

    /**
     * 刷新Activity界面。
     */
    public static void refreshActivities() {
        Iterator iterator = activityHolders.iterator();

        while(iterator.hasNext()) {
            ActivityHolder holder = (ActivityHolder)iterator.next();
            final AccelerateResultActivity activityRef = holder.activity;
            // Each screen gets its own posted task, so one slow screen does not hold up posting to
            // the others.
            activityRef.uiHandler.post(new androidx.activity.d_2(activityRef, 22));
        }

    }

    /**
     * 将秒数分发给所有Activity。
     * @param seconds 剩余秒数
     */
    public static void updateActivities(int seconds) {
        Iterator iterator = activityHolders.iterator();

        while(iterator.hasNext()) {
            ActivityHolder holder = (ActivityHolder)iterator.next();
            final AccelerateResultActivity activityRef = holder.activity;
            final int s = seconds;
            // The seconds value is captured per task, so every screen receives the same number
            // even if the countdown moves on before the task runs.
            activityRef.uiHandler.post(new ActivityDelayedAction(activityRef, s, 0));
        }

    }

    /**
     * 获取当前剩余倒计时秒数。
     * @return 剩余秒数，未运行或已结束则为0
     */
    public static int getRemainingSeconds() {
        if (!running || startTime <= 0L) {
            return 0;
        }

        // Integer division truncates, so 2300 ms elapsed gives 2 and a remainder of 3; after 7000
        // ms it gives -2, which the next step clamps to 0.
        long elapsed = System.currentTimeMillis() - startTime;
        int remaining = TOTAL_COUNTDOWN_SECONDS - (int)(elapsed / 1000L);

        return remaining >= 0 ? remaining : 0;
    }
}
