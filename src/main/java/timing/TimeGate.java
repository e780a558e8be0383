package timing;

import android.os.SystemClock;

import callback.ExecuteCallback;

import com.dallevex.mtp.data.exception.DataException;

import tracker.BaseTracker;

/**
 * Stands between an executor and the caller's callback (FeedbackExecutor): passes the outcome on
 * and keeps how long the task took, from this gate's making to the outcome.
 */
public final class TimeGate implements ExecuteCallback {
    public final long startMs = SystemClock.elapsedRealtime();
    public ExecuteCallback callback;
    /** The task's time in ms; -1 until it ended. */
    public volatile long elapsedMs = -1;

    @Override
    public void onResponse(byte[] body, BaseTracker executor) {
        elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (callback != null) {
            callback.onResponse(body, executor);
        }
    }

    @Override
    public void onError(DataException error, BaseTracker executor) {
        elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (callback != null) {
            callback.onError(error, executor);
        }
    }
}
