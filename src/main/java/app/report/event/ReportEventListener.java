/*
 * Callback for ReportEvents; DirectReporter implements it.
 */
package app.report.event;

import com.tencent.qqlive.module.videoreport.common.ReportEvent;

public interface ReportEventListener {
    void onReportEvent(ReportEvent reportEvent);
}
