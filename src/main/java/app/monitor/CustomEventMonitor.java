/*
 * Collects user-defined events into one pending report and uploads them in batches. start
 * registers a flush listener with AppStatusHelper, loads the custom_event config and enables the
 * monitor in MonitorHub; stop removes the listener and disables the monitor. addEvent builds the
 * report and its event_infos array on first use and appends each event. It uploads once the batch
 * size is reached, and otherwise schedules a delayed flush. reportEvents detaches the pending
 * batch before sending, so later events start a fresh report.
 */
package app.monitor;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AppUtils;
import settings.AppConfig;
import callback.DispatchCallback;
import config.ConfigHolder;
import logging.Logger2;
import remoteconfig.ConfigManager;
import config.MetricSettings;
import report.ExitReport;
import lifecycle.AppStatusHelper;
import upload.ReportUploader;

// 用户自定义上报
public final class CustomEventMonitor extends BaseMonitor {

    /**
     * Guards start and stop, so a repeated call in the same state does nothing.
     */
    public boolean started;

    /**
     * Created on the first start and kept afterwards, so stop removes the same listener object
     * that start added.
     */
    public DispatchCallback flushRunnable;

    public ExitReport eventReport;
    /**
     * The same JSONArray is stored under Attributes.event_infos in eventReport's params, so
     * appending here fills the report that will be sent.
     */
    public JSONArray events;

    /**
     * Stays null until start finds a CustomEventMetric; addEvent then falls back to 20 events and
     * 300000 ms.
     */
    public CustomEventMetric config;
    public GuidQueryTask flushTask;

    @Override
    public final String getMonitorName() {
        return "custom_event";
    }

    @Override
    public final void start() {
        if (started) {
            return;
        }

        Logger2.logger.d("VelleVel_CustomEvent", "start CustomEventMonitor");

        started = true;

        if (flushRunnable == null) {
            flushRunnable = new DispatchCallback(this, 3);
        }
        AppStatusHelper.addListener(flushRunnable);

        ConfigManager instance = ConfigManager.instance;
        // Throws NullPointerException here if ConfigManager.instance is unset.
        instance.getClass();
        MetricConfig metric = MetricSettings.INSTANCE.getConfig("custom_event");
        // Any other config type leaves the previous value of config unchanged.
        if (metric instanceof CustomEventMetric) {
            this.config = (CustomEventMetric) metric;
        }

        MonitorHub.getInstance().setMonitorEnabled(this, true);
    }

    @Override
    public final void stop() {
        if (!started) {
            return;
        }

        Logger2.logger.d("VelleVel_CustomEvent", "stop CustomEventMonitor");

        started = false;

        if (flushRunnable != null) {
            AppStatusHelper.removeListener(flushRunnable);
        }

        MonitorHub.getInstance().setMonitorEnabled(this, false);
    }

    public final void addEvent(JSONObject eventInfo) {
        JSONArray eventArray = events;
        ExitReport currReport = eventReport;
        if (currReport == null || eventArray == null) {
            try {
                Application application = ConfigHolder.appInstance;
                AppConfig appConfig = ConfigHolder.appConfig;
                JSONObject params = AppUtils.buildReportParams(application, "metric", "custom_event", appConfig);
                // When the params can't be built, neither the array nor the report is created, and
                // this event is dropped.
                if (params != null) {
                    JSONObject attr = AppUtils.buildAttributes(AppUtils.EMPTY_STRINGS);
                    eventArray = new JSONArray();
                    attr.put("event_infos", eventArray);
                    params.put("Attributes", attr);

                    currReport = new ExitReport(appConfig.appId, "custom_event", params);
                } else {
                    Logger2.logger.d("VelleVel_CustomEvent", "add event fail for params is null.");
                }
            } catch (Throwable e) {
                Logger2.logger.d("VelleVel_CustomEvent", "add event fail for " + e.getMessage());
            }

            // Written back even after a failure, so the next addEvent retries whichever of the two
            // is still null.
            events = eventArray;
            eventReport = currReport;
        }

        if (eventArray != null) {
            try {
                eventArray.put(eventInfo);
            } catch (Throwable ignored) {}

            CustomEventMetric currConfig = config;
            // Without a config, 19 pending events plus this one reach 20 and trigger an upload.
            if (eventArray.length() >= (currConfig == null ? 20 : currConfig.batchCount)) {
                reportEvents("meet_batch_count");
            } else if (flushTask == null) {
                flushTask = new GuidQueryTask(this, 8);
                // A flushIntervalSeconds of 60 gives 60000 ms; the default of 300000 ms is five
                // minutes. A delayed flush is scheduled only while flushTask is null.
                ReportUploader.schedule(currConfig == null ? 300000L : currConfig.flushIntervalSeconds * 1000L, flushTask);
            }
        }
    }

    public final void reportEvents(String str) {
        JSONArray eventArray = events;
        ExitReport currReport = eventReport;
        // Both fields are cleared before the null check, so a half-built batch is discarded and
        // the next addEvent starts over.
        events = null;
        eventReport = null;

        if (currReport == null || eventArray == null) {
            return;
        }

        try {
            Logger2.logger.d("VelleVel_CustomEvent", "reportEvent, reason: " + str + ", event_count: " + eventArray.length());

            // The upload type is set on the report header before it is handed to ReportUploader.
            currReport.header.uploadType = 2;
            ReportUploader.instance.report(currReport, null);
        } catch (Throwable ignored) {}
    }
}
