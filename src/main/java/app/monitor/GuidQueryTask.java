package app.monitor;

/**
 * One Runnable class for several of the monitor's jobs, picked by kind. 8: CustomEventMonitor's
 * flush timer (the batch goes out when its interval is up; the next event starts a new timer).
 * Other callers use kinds 10, 20, 23, 24 and 25; their bodies are not written here yet.
 */
public final class GuidQueryTask implements Runnable {
    public final Object target;
    public final int kind;

    public GuidQueryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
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
            case 24:
                // ReplayManager's captureTask: the manager (a Runnable) starts its capturer.
                ((Runnable) target).run();
                return;
            default:
                throw new IllegalArgumentException("GuidQueryTask kind " + kind);
        }
    }
}
