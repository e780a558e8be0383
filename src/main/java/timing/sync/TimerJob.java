/*
 * Runs one of three timer actions chosen by kind. Kind 0 runs a TimerState's callback and clears
 * its pending flag, and kind 1 clears a holder's primary field and runs its parent DnsRefreshTask.
 * Any other kind starts a time sync: it queues a request unless one is already running, cancels
 * the client's current timer, and schedules the next sync with a growing interval.
 */
package timing.sync;

import com.tencent.mars.xlog.Log;

import app.core2.TaggedHolder;
import signal.AdjustCallback;
import app.signal.TimeSyncClient;
import app.store.DnsRefreshTask;

import io.bidmachine.internal.f0;

import executor.TaskExecutor;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerJob extends TimerTask {
    public final int kind;
    public final Object target;

    public TimerJob(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((TimerState) this.target).callback.run();
                ((TimerState) this.target).pending = false;
                return;
            }
            case 1: {
                TaggedHolder holder = (TaggedHolder) this.target;
                // Primary is nulled before the parent task runs.
                holder.primary = null;
                ((DnsRefreshTask) holder._parent).run();
                return;
            }
        }
        TimeSyncClient timeSyncClient = (TimeSyncClient) this.target;
        // Each log call catches UnsatisfiedLinkError, so a missing native logging library does not
        // stop the job.
        try {
            Log.d("HyTimeSyncClient \u5bf9\u65f6", "start requestAdjustTime");
        }
        catch (UnsatisfiedLinkError e) {}
        // The compare-and-set lets only one adjust request run at a time. When one is already
        // running, no request is queued, but the timer is still cancelled and rescheduled below.
        if (!TimeSyncClient.adjusting.compareAndSet(false, true)) {
            try {
                Log.i("HyTimeSyncClient \u5bf9\u65f6", "is syncing, return");
            }
            catch (UnsatisfiedLinkError e) {}
        } else {
            AdjustCallback callback = new AdjustCallback();
            TaskExecutor.execute(new f0(15, timeSyncClient, callback));
        }
        // The old timer is cancelled and dropped under the client's lock before a new one is
        // scheduled.
        synchronized (timeSyncClient) {
            Timer timer = timeSyncClient.timer;
            if (timer != null) {
                timer.cancel();
                timeSyncClient.timer = null;
            }
        }
        // next interval grows threefold per run, capped at 600000 ms
        int duration = timeSyncClient.timeoutMs;
        // The current value is used now, and three times that value is stored for the next run.
        // For example, 20000 schedules 20000 and stores 60000. 300000 stores 900000, which the
        // next run clamps to 600000.
        if (duration >= 600000) {
            Object[] args = {600000};
            try {
                Log.d("HyTimeSyncClient \u5bf9\u65f6", "getNextDuration(max): %d", args);
            }
            catch (UnsatisfiedLinkError e) {}
            duration = 600000;
        } else {
            timeSyncClient.timeoutMs = duration * 3;
            Object[] args = {duration};
            try {
                Log.d("HyTimeSyncClient \u5bf9\u65f6", "getNextDuration: %d", args);
            }
            catch (UnsatisfiedLinkError e) {}
        }
        timeSyncClient.scheduleSync(duration);
    }
}
