package heartbeat;

import java.util.HashMap;
import java.util.Map;

import analytics.SessionReporter;

/**
 * Reports the heartbeat of an earlier session that ended without its final report
 * (app.monitor3.BackgroundTask kind 2): its stored parameters (session id and foreground time) go out
 * as that session's report.
 */
public final class HeartBeatReporter {
    private HeartBeatReporter() {
    }

    public static void report(HashMap<String, String> params) {
        Map<String, Object> report = new HashMap<>(params);
        SessionReporter.reportSession(report);
    }
}
