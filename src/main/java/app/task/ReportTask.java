package app.task;

import androidx.activity.l_2;

import app.metric.MetricQueue;
import app.metric.SwitchState;
import app.metric.Ticker;
import app.monitor2.MonitorExecutors;

import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * The monitor's record task (kind 9, posted by BoosterReporter.reportMetric on the monitor thread):
 * the metric detail (target) loses its null dimensions, is tagged with a unique record id and joins
 * the pending metrics of the monitor's (owner) ticker, which is started when it is not running; the
 * same step as the dispatch runnable's type 9. Without a ticker the metric is dropped.
 */
public final class ReportTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean flag;

    public ReportTask(int kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 9) {
            return;
        }
        MetricDetail metric = (MetricDetail) target;
        ArrayList<Dimension> dimensions = metric.dimensions;
        if (dimensions != null) {
            dimensions.removeAll(Collections.singleton(null));
        }
        Ticker ticker = ((SwitchState) owner).controller;
        if (ticker == null) {
            return;
        }
        if (dimensions != null) {
            dimensions.add(new Dimension("mtp_record_uuid", UUID.randomUUID().toString()));
        }
        MetricQueue metricQueue = ticker.collector;
        synchronized (metricQueue) {
            metricQueue.pendingMetrics.add(metric);
        }
        // The first metric after an idle period starts the tick that sends the queue.
        if (!ticker.running) {
            if (ticker.active) {
                ticker.active = false;
                l_2 tickTask = ticker.tickTask;
                MonitorExecutors.postDelayed2(Ticker.TIMEOUT_MILLIS, tickTask);
            }
            ticker.running = true;
        }
    }
}
