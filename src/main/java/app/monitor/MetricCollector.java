package app.monitor;

import android.app.Application;
import android.os.SystemClock;

import org.json.JSONObject;

import config.ConfigHolder;
import logging.Logger2;
import report.ExitReport;
import settings.AppConfig;
import upload.ReportUploader;

/**
 * The looper metric: a UI refresh tracer gathers the frames while the app is in the foreground;
 * CollectTask(this, 0) starts it, CollectTask(this, 1) stops it with a last report, and
 * collectTask checks every session timeout whether a "longTime" report is due. Each report holds
 * the trace gathered since the last one.
 */
public final class MetricCollector {
    public final CollectTask collectTask = new CollectTask(this, 2);
    public volatile LooperTracer tracer;
    public long lastActiveTime = SystemClock.uptimeMillis();

    public void start() {
        LooperTracer current = tracer;
        if (current == null) {
            UiRefreshTracer uiTracer = new UiRefreshTracer();
            uiTracer.frameInfo = new FrameInfo();
            uiTracer.listener = SharedDefaults.defaults;
            tracer = current = uiTracer;
        }
        if (current.register(ZenneNix.sessionTimeout, "looper_metric")) {
            lastActiveTime = SystemClock.uptimeMillis();
            AppUtils.postToMonitorThread(ZenneNix.sessionTimeout, collectTask);
        }
    }

    /** A collect event: the trace so far is reported and a new one begins. */
    public void onCollectEvent(String reason) {
        LooperTracer current = tracer;
        if (current == null) {
            return;
        }
        TraceRecord record = current.traceRecord;
        current.traceRecord = new TraceRecord();
        lastActiveTime = SystemClock.uptimeMillis();
        recordTrace(record, reason);
    }

    public void recordTrace(TraceRecord record, String reason) {
        if (record == null || record.frameCount == 0) {
            return;
        }
        try {
            Application application = ConfigHolder.appInstance;
            AppConfig appConfig = ConfigHolder.appConfig;
            JSONObject params = app.AppUtils.buildReportParams(application, "metric", "looper_metric", appConfig);
            if (params == null) {
                return;
            }
            JSONObject attr = app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS);
            attr.put("reason", reason);
            attr.put("frame_count", record.frameCount);
            attr.put("total_duration_ns", record.totalNanos);
            attr.put("refresh_count", record.droppedCount);
            attr.put("refresh_duration_ns", record.droppedNanos);
            params.put("Attributes", attr);
            ReportUploader.instance.report(new ExitReport(appConfig.appId, "looper_metric", params), null);
        } catch (Throwable e) {
            Logger2.INSTANCE.d("VelleVel_looper_metric", "record trace fail for " + e.getMessage());
        }
    }
}
