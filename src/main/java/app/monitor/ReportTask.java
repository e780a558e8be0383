/*
 * Runs one of three reporting jobs, chosen by mode. Mode 0 reports a launch duration if the switch
 * allows it. Mode 1 logs upload progress in coarse steps and writes the last logged bytes and
 * percentage back into the callback. Any other mode connects a client and submits a query task
 * that carries this runnable. The payload's type depends on the mode and is cast unchecked.
 */
package app.monitor;

import android.util.Log;
import app.feedback.FeedbackSendCallback;
import jq.Log2;
import app.referrer.ReferrerClient;
import app.referrer.ServiceClient;

public final class ReportTask implements Runnable {
    public final int mode;
    public final long currentValue;
    public final long totalValue;
    public final Object payload;

    /**
     * The mode 0 constructor takes the strategy string as payload; the reported duration is
     * currentValue minus totalValue.
     */
    public ReportTask(long currentValue, long totalValue, String timing) {
        mode = 0;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        payload = timing;
    }

    public ReportTask(Object payload, long currentValue, long totalValue, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (ReportSwitch.isEnabled("launch_time_ratio")) {
                    final String strategy = (String) payload;
                    final long usedTime = currentValue - totalValue;
                    LaunchEvent object = new LaunchEvent(
                            Utils.launchId,
                            "BuglySLALaunchEvent",
                            System.currentTimeMillis(),
                            true,
                            usedTime,
                            strategy,
                            null);
                    PoolHolder.pool.report(object);
                } else {
                    Log2.info("launch time cost report is disabled.");
                }
            }
            break;
            case 1: {
                // compose progress
                int progress;

                if (totalValue > 0) {
                    // Multiplying before dividing keeps precision: 3 of 8 bytes gives 300/8 = 37
                    // percent. A zero or negative total yields 0 and avoids division by zero.
                    progress = (int) ((currentValue * 100) / totalValue);
                } else {
                    progress = 0;
                }

                // do logging and report per 1MB or 25% data uploaded
                FeedbackSendCallback sendCallback = (FeedbackSendCallback) payload;

                // Logs when at least 1 MiB more was sent, or progress rose 25 points, since the
                // last log, or when the upload is complete; for example, a last log at 20% and a
                // current 46% logs.
                if (((currentValue - sendCallback.bytesSent) >= 1048576L) ||
                        ((progress - sendCallback.statusCode) >= 25) ||
                        (currentValue >= totalValue)) {
                    sendCallback.activity.getLogger().log(
                            Log.DEBUG,
                            "upload progress: " + progress + "% (" + (currentValue / 1048576L) + "MB/" + (totalValue
                                    / 1048576L) + "MB)");
                    sendCallback.bytesSent = currentValue;
                    sendCallback.statusCode = progress;
                }

                // Stores the total size in whole MiB, even when nothing was logged.
                sendCallback.lastReportTime = totalValue / 1048576L;
            }
            break;
            default: {
                final ReferrerClient client = (ReferrerClient) ((com.dallevex.mtp.hyns.e_2) payload).c;
                final ServiceClient connect = client.connect();
                final GuidQueryTask task = new GuidQueryTask(20);
                task.runnable = this;
                connect.submit(task);
            }
            break;
        }

    }
}
