// Stand-in for the Bugly SDK's report dispatcher (the crash service is not served): it keeps the
// submitted reports in order, where the SDK would upload them.
package app.monitor;

import java.util.ArrayList;
import java.util.List;

public final class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();
    private final List<ReportMessage> pending = new ArrayList<>();

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void submit(ReportMessage message) {
        pending.add(message);
    }
}
