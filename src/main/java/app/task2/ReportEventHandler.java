/*
 * Listens for report events and, on each one, reads the event's source, key and raw parameters in
 * turn.
 */
package app.task2;

import app.report.event.ReportEventListener;

import com.tencent.qqlive.module.videoreport.common.ReportEvent;

public final class ReportEventHandler implements ReportEventListener {
    @Override
    public final void onReportEvent(ReportEvent event) {
        event.getSource();
        event.getKey();
        event.getRawParams();
        throw null;
    }
}
