/*
 * Measures foreground time with a repeating heartbeat. start schedules a fixed-rate task every
 * heartbeatPeriod, registers its future in the ServiceHub map under a fresh id and resumes the
 * listener. cancelTimer removes and cancels that future, then flushes and reports the total. reset
 * cancels a running timer and zeroes everything. start sets state to 0, cancelTimer sets it to 1
 * and reset sets it to -1, and every method is synchronized on the instance.
 */
package app.session;

import android.text.TextUtils;

import app.diag.DispatchTask;
import app.monitor3.BackgroundTask;
import app.monitor5.ServiceHub;
import app.task3.TaskRunnable;

import com.google.android.gms.internal.ads.h10_2;

import bridge.OmidAttestationBridge;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.SessionReporter;

import handlers.ReportHandlers;
import service.ServiceLocator;

import executor.NoInterruptFuture;
import executor.ScheduledExecutor;

public final class ForegroundSessionTimer {
    /**
     * Accumulated foreground time; flush adds the listener's elapsed value to it (for example,
     * 5000 plus 1200 gives 6200), and reset sets it back to 0.
     */
    public long foregroundDuration;
    public SessionListener sessionListener;
    public String sessionId;
    public String timerTaskId;
    public int state;
    public long heartbeatPeriod;
    public OmidAttestationBridge reporter;

    /**
     * Synchronized so the 64-bit value is read consistently with concurrent flushes.
     */
    public final synchronized long getForegroundDuration() {
        return foregroundDuration;
    }

    public final synchronized void reset() {
        // A running timer is cancelled before the total is zeroed, so the report sent during that
        // cancel still sees the full time.
        if (state == 0) {
            cancelTimer();
        }
        state = -1;
        foregroundDuration = 0;
        timerTaskId = null;
        sessionListener.onReset();
    }

    public final synchronized void start() {
        // A running timer is cancelled first so that two schedules never run at once; this also
        // flushes and reports the time so far.
        if (state == 0) {
            cancelTimer();
        }
        state = 0;

        ServiceHub serviceHub = ServiceLocator.INSTANCE;
        TaskRunnable timerTask = new TaskRunnable(this, 25);

        long finalPeriod = heartbeatPeriod;

        // Each start takes the next value of the hub's shared AtomicInteger, for example
        // VR_TimerTask_ID_7.
        String taskId = "VR_TimerTask_ID_" + ((AtomicInteger) serviceHub.secondary).incrementAndGet();
        DispatchTask wrappedTask = new DispatchTask(serviceHub, timerTask, taskId, finalPeriod > 0);
        // The period in milliseconds is used as both the initial delay and the interval, so the
        // first tick comes one period after start.
        ScheduledFuture<?> future = ((ScheduledExecutor) serviceHub.quaternary).scheduleAtFixedRate(wrappedTask, finalPeriod, finalPeriod, TimeUnit.MILLISECONDS);
        ((ConcurrentHashMap<String, Future<?>>) serviceHub.primary).put(taskId, future);

        timerTaskId = taskId;

        sessionListener.onResume();
    }

    public final synchronized void cancelTimer() {
        if (state == 0) {
            state = 1;

            ServiceHub serviceHub = ServiceLocator.INSTANCE;
            String id = timerTaskId;
            if (!TextUtils.isEmpty(id)) {
                Future<?> future = ((ConcurrentHashMap<String, Future<?>>) serviceHub.primary).remove(id);
                if (future != null) {
                    // mayInterruptIfRunning is false only for NoInterruptFuture; any other future
                    // may be interrupted mid-run.
                    future.cancel(!(future instanceof NoInterruptFuture));
                }
            }

            // Cleared whether or not a future was found, so the stale id is never looked up again.
            timerTaskId = null;

            flush(false);
        }
    }

    public final synchronized void flush(boolean isCancel) {
        sessionListener.onFlush();
        // Elapsed time is added before pause and reset, since the reset clears the listener's
        // running count.
        foregroundDuration += sessionListener.getElapsed();
        sessionListener.onPause();
        sessionListener.onReset();

        if (!isCancel) {
            // Nothing is reported unless reporter is set; the duration is still added either way.
            if (reporter != null) {
                String id = sessionId;
                long duration = foregroundDuration;

                Map<String, Object> params = new HashMap<>();
                params.put("dt_app_sessionid", id);
                params.put("dt_app_foreground_heartbeat_duration", duration);

                SessionReporter.reportSession(params);

                ReportHandlers.submit(new BackgroundTask(id, 1));
            }
        } else {
            // With isCancel true and the timer still in state 0, timing resumes right after the
            // pause, and a task carrying the id and running total is submitted.
            if (state == 0) {
                sessionListener.onResume();

                if (reporter != null) {
                    String id = sessionId;
                    long duration = foregroundDuration;
                    ReportHandlers.submit(new h10_2(id, duration, 4));
                }
            }
        }
    }
}
