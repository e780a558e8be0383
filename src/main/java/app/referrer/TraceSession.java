package app.referrer;

import android.util.Log;

import com.dallevex.mtp.hyns.NSFunction;

import report.DetectReport;

/**
 * The stat state of one NS request on the link layer (NsCompositeAdapter as its LinkListener): the
 * start time, the network detection's summary and ICMP/TCP results taken at the start (null while
 * unknown), and the timing report that onProgress builds. The same state as the response layer's
 * com.google.android.gms.internal.ads.pr_2; as there, no stat reporter of the NS layer stands in
 * the tree, so the stats go to the log. launcher: the work launcher TaskRunnable kind 25 stops work
 * with.
 */
public final class TraceSession {
    public long startTime;
    public String connectType;
    public Boolean networkState;
    public Boolean networkDetail;
    public DetectReport detectReport;
    public Object launcher;

    /**
     * Records the outcome of the request: its channel type, error category (0 on success), result
     * code, time taken and the suspended time inside it, with the detection results taken at the
     * start.
     */
    public void record(NSFunction<?> function, int channelType, int category, int code, int elapsedMs, long suspendedMs) {
        Log.i("NetService", "request stat " + function + " channel=" + channelType + " category=" + category
                + " code=" + code + " elapsed=" + elapsedMs + " suspended=" + suspendedMs
                + " icmp=" + networkState + " tcp=" + networkDetail + " detect=" + connectType);
    }

    /** Records the step timings of the timing report, then drops the report. */
    public void submit(NSFunction<?> function) {
        DetectReport report = detectReport;
        if (report != null) {
            Log.i("NetService", "request timing " + function + " start=" + startTime + " created=" + report.timestamp
                    + " steps=" + report.fields.size());
            detectReport = null;
        }
    }
}
