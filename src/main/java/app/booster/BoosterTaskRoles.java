// Roles of BoosterTask that nothing builds or calls, set aside unchanged (out of the build).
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

public final class BoosterTaskRoles implements Runnable {

    private final int kind;
    private final long startTime;
    private final long durationMillis;
    private final Object payload;

    // branches of BoosterTask set aside unchanged:
    public final void run() {
        switch (this.kind) {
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
        }
    }

    // constructors of BoosterTask nothing calls, set aside unchanged:
    /**
     * Kind 2 stores the message string as its payload.
     */
    public BoosterTaskRoles(long startTime, long duration, String tag) {
        this.kind = 2;
        this.startTime = startTime;
        this.durationMillis = duration;
        this.payload = tag;
    }

    /**
     * Kind 3 requires a non-null TrackerOwner and falls to the default branch in run.
     */
    public BoosterTaskRoles(TrackerOwner task, long startTime, long durationMillis) {
        this.kind = 3;
        Objects.requireNonNull(task);
        this.payload = task;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
    }


    // the default branch of BoosterTask.run (no kind that is built reaches it), set aside unchanged:
    public final void runDefault() {
        Object payload = this.payload;
        switch (this.kind) {
            default:
                // Each cast throws ClassCastException if the payload chain holds other types.
                PageRequest pageRequest = ((Tracker) ((TrackerHolder) ((TrackerOwner) payload).holder).tracker).request;
                Tracker.attach(pageRequest);
                pageRequest.enqueue(new MonitorTaskRunner(this, 22));
                return;
        }
    }
}
