package app.monitor3;

import android.util.Printer;

import java.util.HashSet;

/**
 * A looper's dispatch watcher as MonitorPrinter reads it: the printer installed now (only that one
 * acts), the listeners told of each dispatch start and end, and the uptime of the dispatch under
 * way (0 when none).
 */
public final class LooperMonitor {
    public Printer printer;
    public final HashSet<LooperListener> listeners = new HashSet<>();
    public long dispatchStartTime;
}
