/*
 * Runs one of three actions on a MetricCollector, chosen by the integer type. Type 0 starts
 * collection. Type 1 stops a started tracer after recording its trace with the reason "stop". Any
 * other value runs the periodic check. That check fires a "longTime" collect event once
 * ZenneNix.sessionTimeout has passed since obj.lastActiveTime. Then, only while the tracer is
 * started and in the foreground, it reposts the collector's own collectTask after that same
 * interval.
 */
package app.monitor;

import android.os.Handler;
import android.os.SystemClock;

import lifecycle.AppStatusHelper;
import logging.Logger2;
import threads.LooperHolder;

public final class CollectTask implements Runnable {
    public final MetricCollector obj;
    public final int type;

    public CollectTask(final MetricCollector obj, final int type) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                obj.start();
                return;
            case 1: {
                LooperTracer tracer = obj.tracer;
                if (tracer != null) {
                    if (Logger2.DEBUG) {
                        Logger2 logger = Logger2.INSTANCE;
                        final String tag = "VelleVel_looper_metric";
                        final StringBuilder sb = new StringBuilder("stopCollect, isStart: ");
                        sb.append(tracer.started);
                        sb.append(", isForeground: ");
                        AppStatusHelper.INSTANCE.getClass();
                        sb.append(AppStatusHelper.isForeground());
                        logger.v(tag, sb.toString());
                    }
                    // A tracer that never started has nothing to record. The trace is recorded
                    // before unregister so it is taken while the tracer is still registered.
                    if (tracer.started) {
                        final MetricCollector obj = this.obj;
                        obj.recordTrace(tracer.traceRecord, "stop");
                        tracer.unregister();
                    }
                }
                return;
            }
            default: {
                final Logger2 logger2 = Logger2.INSTANCE;
                final String tag = "VelleVel_looper_metric";
                logger2.d(tag, "regular Collect Task run");
                final long timeout = ZenneNix.sessionTimeout;
                final long uptimeMillis = SystemClock.uptimeMillis();
                final MetricCollector obj = this.obj;
                // Math.abs makes the gap count whichever side is larger. For example, with a
                // timeout of 60000, lastActiveTime 1000 and uptime 61000, the gap of 60000 meets
                // the limit and fires the event.
                if (Math.abs(uptimeMillis - obj.lastActiveTime) >= timeout) {
                    obj.onCollectEvent("longTime");
                }
                final LooperTracer tracer = obj.tracer;
                if (tracer == null || !tracer.started) {
                    return;
                }
                // In the background the task is not reposted, so the periodic chain stops here
                // until something posts collectTask again.
                if (tracer.foreground) {
                    // reschedule this task for the next regular collection
                    final long timeInterval = ZenneNix.sessionTimeout;
                    final CollectTask runnable = obj.collectTask;
                    final Handler handler = LooperHolder.monitorHandler;
                    if (handler != null) {
                        // Any pending copy is removed from the monitor handler before reposting,
                        // so repeated runs do not stack extra callbacks there.
                        handler.removeCallbacks(runnable);
                    }
                    AppUtils.postToMonitorThread(timeInterval, runnable);
                }
                return;
            }
        }
    }
}
