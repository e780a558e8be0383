/*
 * Runs one of two jobs, chosen by mode. Mode 0 runs a time sync round for a TimeSyncClient; any
 * other mode clears a PendingRequest's future and runs its callback. Each branch casts target
 * without a check, so target must match the mode.
 */
package app.lorvavel;

import app.referrer.DispatchTask;
import app.request.PendingRequest;
import signalcore.TaskExecutor;

import com.tencent.mars.xlog.Log;

import java.util.TimerTask;

public final class TimeSyncTimerTask extends TimerTask {
    public final int mode;
    public final Object target;

    public TimeSyncTimerTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TimeSyncClient client = (TimeSyncClient) this.target;
                try {
                    Log.d("HyTimeSyncClient 对时", "start requestAdjustTime");
                } catch (UnsatisfiedLinkError ignored) {
                }

                // A request is sent only by the run that switches syncing from false to true;
                // AdjustTimeTask clears the flag once the result is handled.
                if (!TimeSyncClient.syncing.compareAndSet(false, true)) {
                    try {
                        Log.i("HyTimeSyncClient 对时", "is syncing, return");
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                } else {
                    TimeSyncRequest request = new TimeSyncRequest();
                    TaskExecutor.execute(new DispatchTask(13, client, request));
                }

                synchronized (client) {
                    if (client.timer != null) {
                        // Cancelling the timer from inside its own task lets this run finish but
                        // ends the timer thread; setting the field to null makes scheduleSync
                        // build a new Timer below.
                        client.timer.cancel();
                        client.timer = null;
                    }
                }

                int delay;
                // Starting from 10,000, the delays are 10,000, 30,000, 90,000 and 270,000;
                // nextDurationMs then becomes 810,000, and every later delay is capped at 600,000.
                if (client.nextDurationMs >= 600000) {
                    delay = 600000;
                    try {
                        Log.d("HyTimeSyncClient 对时", "getNextDuration(max): %d", new Object[]{600000});
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                } else {
                    delay = client.nextDurationMs;
                    client.nextDurationMs *= 3;
                    try {
                        Log.d("HyTimeSyncClient 对时", "getNextDuration: %d", new Object[]{delay});
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                }

                // The next round is always scheduled, even when this run found a sync already in
                // progress.
                client.scheduleSync(delay);
                break;

            default:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                // The future is cleared before the callback runs, so the request no longer holds
                // it while the callback runs.
                pendingRequest.future = null;
                pendingRequest.callback.run();
                break;
        }
    }
}
