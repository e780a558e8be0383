/*
 * Receiver for three kinds of report data: page params, element params and named sub-events, each
 * given as a raw Map.
 */
package app.report5;

import java.util.Map;

public interface ReportSink {
    void reportPageParams(Map map);

    void reportSubEvent(String str, Map map);

    void reportElementParams(Map map);
}
