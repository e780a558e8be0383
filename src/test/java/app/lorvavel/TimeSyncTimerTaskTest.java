package app.lorvavel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A time-sync round sends its request and, whatever the answer, frees the client for the next. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTimerTaskTest {

    @Test
    public void roundReportsItsAnswerAndReleasesSyncing() throws Exception {
        TimeSyncClient client = TimeSyncClient.getInstance();
        TimeSyncClient.syncing.set(false);

        new TimeSyncTimerTask(client, 0).run();
        // The round runs on the signal core's thread, after what is queued there.
        signalcore.TaskExecutor.submit(() -> { }).get();
        synchronized (client) {
            client.timer.cancel();
            client.timer = null;
        }

        // The long link stand-in answers every call as not sent (error type 10, code -10).
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HyTimeSyncClient 对时")) {
            reported |= item.msg.contains("adjust failed, errorCode:-10, errorType:10");
        }
        assertTrue(reported);
        assertFalse(TimeSyncClient.syncing.get());
    }
}
