package app.monitor;

import lifecycle.AppStatusHelper;

/**
 * Base of the looper tracers: registered (started) with an interval and a strategy name, paused
 * while the app is in the background, and gathering the frames that its subclass reports into
 * traceRecord, which a new registration starts afresh.
 */
public abstract class LooperTracer {
    public volatile boolean started;
    public volatile boolean foreground;
    public long intervalMillis;
    public String strategy;
    public TraceRecord traceRecord = new TraceRecord();

    public abstract boolean isOpen();

    public synchronized boolean register(long intervalMillis, String strategy) {
        if (started) {
            return false;
        }
        this.intervalMillis = intervalMillis;
        this.strategy = strategy;
        this.traceRecord = new TraceRecord();
        this.foreground = AppStatusHelper.isForeground();
        this.started = true;
        return true;
    }

    public synchronized boolean unregister() {
        if (!started) {
            return false;
        }
        started = false;
        return true;
    }

    public synchronized boolean pause() {
        if (!started || !foreground) {
            return false;
        }
        foreground = false;
        return true;
    }

    public synchronized boolean resume() {
        if (!started || foreground) {
            return false;
        }
        foreground = true;
        return true;
    }

    public void report(FrameInfo frame) {
        traceRecord.add(frame);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{started=" + started + ", foreground=" + foreground
                + ", strategy=" + strategy + "}";
    }
}
