/*
 * Holds one MonitorAction, shared through config and created when the class first loads.
 */
package app.report6;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import app.monitor5.MonitorAction;

public abstract class ReportConfig {
    public static final MonitorAction config;

    static {
        MonitorAction action = new MonitorAction(23);
        // VideoReportInner's configuration is fetched during class loading, before config is
        // assigned.
        VideoReportInner.getInstance().getConfiguration().getClass();
        config = action;
    }
}
