// Stand-in for the VideoReport SDK's session report (the foreground session timer's final report of
// a session: its id and foreground time); the SDK is not served. Like the VideoReportInner stand-in,
// it collects and sends nothing.
package analytics;

import java.util.Map;

public final class SessionReporter {
    private SessionReporter() {
    }

    public static void reportSession(Map<String, Object> params) {
    }
}
