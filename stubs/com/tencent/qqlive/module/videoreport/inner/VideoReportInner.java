// Stand-in for the page/element reporting SDK's entry point (com.tencent.qqlive videoreport; not
// served): keeps the switches and public params the app sets; it collects and reports nothing, so
// data collection and reporting answer off.
package com.tencent.qqlive.module.videoreport.inner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoReportInner {
    private static final VideoReportInner INSTANCE = new VideoReportInner();

    private final Map<String, Object> publicParams = new ConcurrentHashMap<>();
    private volatile boolean debugMode;
    private final boolean dataCollectEnable = false;
    private final boolean reportEnable = false;
    private volatile boolean webViewReport;
    private volatile int detectionMode;
    private volatile app.videoreport.VideoReportConfig config;

    VideoReportInner() {
    }

    /** The form the SDK's instance holder (app.task2.ReportInnerHolder) builds it with. */
    public VideoReportInner(Object holderKey) {
    }

    public static VideoReportInner getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDataCollectEnable() {
        return dataCollectEnable;
    }

    public boolean isReportEnable() {
        return reportEnable;
    }

    /** Starts the SDK with the app's configuration; the stand-in keeps it and collects nothing. */
    public void startWithComponent(android.app.Application application, app.videoreport.VideoReportConfig config,
            report.config.InitScope scope) {
        this.config = config;
    }

    public void setDetectionMode(int mode) {
        this.detectionMode = mode;
    }

    public void supportWebViewReport(boolean support) {
        this.webViewReport = support;
    }

    /** What this stand-in keeps of the SDK's configuration: the public params set so far. */
    public Map<String, Object> getConfiguration() {
        return java.util.Collections.unmodifiableMap(publicParams);
    }

    public void setPublicParam(String key, Object value) {
        if (key != null && value != null) {
            publicParams.put(key, value);
        }
    }
}
