/*
 * Reports one ReportEvent2 through BeaconApi.reportEvent. Mode 0 reports at once. Any other mode
 * first calls initBeacon when Beacon is not initialized and k.d is false.
 */
package app.beacon;

import androidx.core.widget.k;

import app.report2.ReportEvent2;

/**
 * Report runnable.
 */
public final class ReportTask implements Runnable {

    /** 0 = report directly; any other value initializes Beacon first if needed. */
    public final int mode;
    public final ReportEvent2 event;

    public ReportTask(ReportEvent2 event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            BeaconApi.reportEvent(event);
            return;
        }
        final ReportEvent2 event22 = event;
        if (!BeaconApi.initialized && !k.d) {
            BeaconApi.initBeacon();
        }
        BeaconApi.reportEvent(event22);
    }
}
