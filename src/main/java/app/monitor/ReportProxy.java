/*
 * Forwards each event to a reporter built by reflection; if building it throws, the failure is
 * logged, the delegate stays null and events are silently dropped.
 */
package app.monitor;

import provider.AttaReporter;
import logging.Logger2;

public final class ReportProxy implements EventCallback {
    public final EventCallback delegate;

    public ReportProxy() {
        EventCallback out = null;
        try {
            out = AttaReporter.class.newInstance();
        } catch (Throwable t) {
            Logger2.logger.error("", "init atta report fail", t);
        } finally {
            // Assigning in finally sets the final field exactly once, to null on failure.
            delegate = out;
        }
    }

    @Override
    public final void onEvent(int first, int second, long value) {
        EventCallback e = delegate;
        if (e != null) {
            e.onEvent(first, second, value);
        }
    }
}
