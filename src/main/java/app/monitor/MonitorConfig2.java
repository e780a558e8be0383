package app.monitor;

import org.json.JSONObject;

import config.ConfigHolder;
import logging.Logger2;
import looper.MonitorBase;
import report.ExitReport;
import settings.AppConfig;
import upload.ReportUploader;

/**
 * Base of the main-thread lag monitors (VsyncLagMonitor): each frame is marked when it starts and
 * handed over with its cost when it ends. A frame longer than the config's threshold is a lag,
 * sent as a "looper_stack" report, with the main thread's stack when the stack provider took one.
 */
public abstract class MonitorConfig2 {
    public final MonitorConfig config;
    /** Cleared while the monitor is paused. */
    public volatile boolean active;
    public MonitorBase stackProvider;

    public MonitorConfig2(MonitorConfig config) {
        this.config = config;
    }

    public abstract Thread getMainThread();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public void start() {
        active = true;
    }

    /** A frame starts: a sampled share (config.sampleRate) of frames has its stack taken once it passes the threshold. */
    public void markFrameStart(long now) {
        MonitorBase provider = stackProvider;
        if (active && provider != null && provider.started && Math.random() < config.sampleRate) {
            provider.watch(getMainThread(), config.threshold);
        }
    }

    /** A frame ended after cost milliseconds. */
    public void reportFrame(long now, long cost) {
        MonitorBase provider = stackProvider;
        String stack = null;
        if (provider != null) {
            provider.cancelTask();
            stack = provider.stack;
            provider.stack = null;
        }
        if (cost <= config.threshold) {
            return;
        }
        try {
            AppConfig appConfig = ConfigHolder.appConfig;
            JSONObject params = app.AppUtils.buildReportParams(ConfigHolder.appInstance, "looper", "looper_stack", appConfig);
            if (params == null) {
                return;
            }
            JSONObject attr = app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS);
            attr.put("lag_cost", cost);
            attr.put("threshold", config.threshold);
            if (stack != null) {
                attr.put("stack", stack);
            }
            params.put("Attributes", attr);
            ReportUploader.instance.report(new ExitReport(appConfig.appId, "looper_stack", params), null);
        } catch (Throwable e) {
            Logger2.INSTANCE.d("VelleVel_lag_vsync", "report lag fail for " + e.getMessage());
        }
    }
}
