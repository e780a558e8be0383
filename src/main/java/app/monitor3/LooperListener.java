/*
 * MonitorPrinter passes uptime, elapsed millis and the Looper's logged line.
 */
package app.monitor3;

public interface LooperListener {
    void onDispatchEnd(long j, long j2, String str);

    void onDispatchStart(long j, String str);
}
