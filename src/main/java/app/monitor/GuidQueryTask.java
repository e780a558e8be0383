package app.monitor;

/**
 * One Runnable class for several of the monitor's jobs, picked by kind. 8: CustomEventMonitor's
 * flush timer (the batch goes out when its interval is up; the next event starts a new timer).
 * 20: runs the runnable it was handed (ReportTask's referrer kind). 24: ReplayManager's capture.
 * 25: LooperStackMonitor's sampler thread. Other callers use kinds 10 and 23; their bodies are not written here yet.
 */
public final class GuidQueryTask implements Runnable {
    public final Object target;
    public final int kind;

    /** Kind 20 runs this when it runs (ReportTask hands itself on so it runs again on the client's worker). */
    public Runnable runnable;

    public GuidQueryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public GuidQueryTask(int kind) {
        this(null, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                CustomEventMonitor monitor = (CustomEventMonitor) target;
                monitor.flushTask = null;
                monitor.reportEvents("flush_interval");
                return;
            }
            case 20:
                if (runnable != null) {
                    runnable.run();
                }
                return;
            case 24:
                // ReplayManager's captureTask: the manager (a Runnable) starts its capturer.
                ((Runnable) target).run();
                return;
            case 25:
                // LooperStackMonitor's sampler thread ("QST-<thread>"): the trace's sampling loop.
                ((com.tencent.rmonitor.base.thread.trace.QuickJavaThreadTrace) target).runSampling();
                return;
            default:
                throw new IllegalArgumentException("GuidQueryTask kind " + kind);
        }
    }
}
