package app.booster;

import android.os.SystemClock;

import app.feedback.FeedbackUploadTracker;
import app.log.VerificationLogger;
import app.monitor4.MonitorTaskRunner;
import app.progress.ProgressTarget;
import app.stats.BoundedJsonWriter;
import app.stats.ByteBudgetExceededException;
import app.stats.Mode;
import app.monitor5.SchedulerHolder;

import com.google.android.gms.internal.play_billing.s1_2;
import com.seldenia.booster.HuHuSolteZo;
import com.seldenia.booster.api.GameDurationCallback;

import compose.node.TrackerOwner;

import java.util.Objects;

import ui.PageRequest;
import ui.Tracker;
import ui.TrackerHolder;

/**
 * The meaning of the fields depends on kind. Kind 0 waits for booster init, kind 1 reports upload
 * progress, kind 2 reports launch cost, and any other value enqueues tracker work.
 */
public final class BoosterTask implements Runnable {
    public final Object payload;
    public final long startTime;
    public final long durationMillis;
    public final int kind;

    public BoosterTask(long startTime, Object payload, int kind, long durationMillis) {
        this.kind = kind;
        this.payload = payload;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
    }

    /**
     * Kind 2 stores the message string as its payload.
     */
    public BoosterTask(long startTime, long duration, String tag) {
        this.kind = 2;
        this.startTime = startTime;
        this.durationMillis = duration;
        this.payload = tag;
    }

    /**
     * Kind 3 requires a non-null TrackerOwner and falls to the default branch in run.
     */
    public BoosterTask(TrackerOwner task, long startTime, long durationMillis) {
        this.kind = 3;
        Objects.requireNonNull(task);
        this.payload = task;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long durationMillis = this.durationMillis;
        long startTime = this.startTime;
        Object payload = this.payload;
        switch (i) {
            case 0:
                GameDurationCallback gameDurationCallback = (GameDurationCallback) payload;
                VerificationLogger verificationLogger = GameDurationHelper.logger;
                if (HuHuSolteZo.INSTANCE.isInit()) {
                    GameDurationHelper.queryGameDuration(gameDurationCallback);
                    return;
                }
                // For kind 0, startTime is a deadline in uptime milliseconds. Once it has passed,
                // the duration is queried even without init.
                if (SystemClock.uptimeMillis() >= startTime) {
                    GameDurationHelper.logger.logFormatted(5, "getGameAccelerateDurationWhenReady: timeout {}ms, request duration anyway", durationMillis);
                    GameDurationHelper.queryGameDuration(gameDurationCallback);
                    return;
                } else {
                    // Re-posts itself every 200 ms until init completes or the deadline passes.
                    GameDurationHelper.mainHandler.postDelayed(this, (long) 200);
                    return;
                }
            case 1:
                FeedbackUploadTracker tracker = (FeedbackUploadTracker) (ProgressTarget) payload;
                int percent = 0;
                if (durationMillis > 0L) {
                    // For kind 1, startTime is bytes sent and durationMillis is total bytes. For
                    // example, 3 MiB of 12 MiB gives 25. A total of 0 leaves the percent at 0.
                    percent = (int) (100 * startTime / durationMillis);
                }
                // Log at most every 1 MiB or 25 %, and always on completion
                if (startTime - tracker.lastReportedBytes >= 1048576L || percent - tracker.lastReportedPercent >= 25 || startTime >= durationMillis) {
                    tracker.logger.logFormatted(3, "upload progress: {}%", percent);
                    tracker.lastReportedBytes = startTime;
                    tracker.lastReportedPercent = percent;
                }
                // Integer division truncates, so a 1.5 MiB total is recorded as 1.
                tracker.totalMegabytes = durationMillis / 1048576;
                return;
            case 2:
                boolean isEnabled = Mode.isEnabled("launch_time_ratio");
                String message = (String) payload;
                if (isEnabled) {
                    // The reported value is startTime minus durationMillis. For example, 1500 and
                    // 300 give 1200.
                    SchedulerHolder.scheduler.report(new ByteBudgetExceededException(BoundedJsonWriter.DEFAULT_TYPE, "BuglySLALaunchEvent", System.currentTimeMillis(), true, startTime - durationMillis, message, null));
                    return;
                } else {
                    s1_2.b("launch time cost report is disabled.");
                    return;
                }
            default:
                // Each cast throws ClassCastException if the payload chain holds other types.
                PageRequest pageRequest = ((Tracker) ((TrackerHolder) ((TrackerOwner) payload).holder).tracker).request;
                Tracker.attach(pageRequest);
                pageRequest.enqueue(new MonitorTaskRunner(this, 22));
                return;
        }
    }
}
