// Stand-in: the RMonitor performance SDK's report uploader. The monitor's backend is not rebuilt:
// reports are kept in order (the last 100) where the SDK would upload them. schedule runs a job
// after a delay on the monitor's worker thread (dispatch.Dispatcher).
package upload;

import java.util.ArrayList;
import java.util.List;

import dispatch.Dispatcher;
import report.ExitReport;

public final class ReportUploader {
    public static final ReportUploader instance = new ReportUploader();

    private final List<ExitReport> sent = new ArrayList<>();

    private ReportUploader() {
    }

    public static void schedule(long delayMillis, Runnable job) {
        Dispatcher.postDelayed(job, delayMillis);
    }

    /** Sends the report; callback is the SDK's result listener (the program passes none). */
    public synchronized void report(ExitReport report, Object callback) {
        if (sent.size() == 100) {
            sent.remove(0);
        }
        sent.add(report);
    }
}
