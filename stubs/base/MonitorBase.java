// Stand-in for RMonitor's looper stack monitor base (RMonitor is not served on Maven Central): the
// monitored thread, the dispatch hooks a looper monitor calls, and the stack request record.
package base;

import app.monitor.MonitorConfig;

import com.tencent.rmonitor.looper.MonitorInfo;

public abstract class MonitorBase {
    /** The thread whose looper is watched (the main thread unless set). */
    public Thread monitoredThread = android.os.Looper.getMainLooper().getThread();
    /** The last record whose stack was asked for. */
    public volatile MonitorInfo lastRecord;

    public abstract void prepare();

    public abstract boolean start(MonitorConfig config);

    public abstract void stop();

    public abstract void onDispatchStart(MonitorInfo record);

    public abstract void onDispatchEnd(MonitorInfo record, long endTime, long cost);

    /** Marks that the record's stack was asked for now. */
    public void recordStackRequest(MonitorInfo record) {
        if (record.getLastStackRequestTime() == 0L) {
            record.setLastStackRequestTime(record.startTime);
        }
    }
}
