package events;

import java.util.Map;

/** Told of each report a tracker hands to its dispatcher, with the report's full parameters. */
public interface EventSink {
    void onReport(String event, Map params);
}
