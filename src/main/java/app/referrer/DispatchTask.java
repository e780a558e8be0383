package app.referrer;

/**
 * A task posted to a thread, picked by kind, with its arguments. Its callers build kinds 12
 * (SignalLaunch: the new guid), 13 (TimeSyncTimerTask: the time-sync round), 24 (ServiceConnector:
 * the bound service), 26 (AppUtils: dns); each kind's job is added here by the part that writes it.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final boolean flag;

    public DispatchTask(int kind, Object a, Object b) {
        this(kind, a, b, false);
    }

    public DispatchTask(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.flag = flag;
    }

    @Override
    public void run() {
        throw new IllegalStateException("unknown kind " + kind);
    }
}
