// Stand-in for the monitor SDK's Atta event reporter (a telemetry service, not served): it keeps the
// events it is handed, in order, where the SDK would send them.
package provider;

import app.monitor.EventCallback;

import java.util.ArrayList;
import java.util.List;

public final class AttaReporter implements EventCallback {
    /** The events reported so far: category, type and time each. */
    public final List<long[]> events = new ArrayList<>();

    @Override
    public synchronized void onEvent(int category, int eventType, long timestamp) {
        events.add(new long[] {category, eventType, timestamp});
    }
}
