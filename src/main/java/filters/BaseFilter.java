package filters;

import analytics.Reporter;

import events.EventSink;

import java.util.Map;

/**
 * The sinks Reporter.init installs: type 7 is the one the tracker is initialised with, type 8 the
 * session's report filter set after init. Both log what passes through them.
 */
public final class BaseFilter implements EventSink {
    public final int type;

    public BaseFilter(int type) {
        this.type = type;
    }

    @Override
    public void onReport(String event, Map params) {
        Reporter.logger.log(3, (type == 7 ? "init sink, " : "report filter, ") + event + ": " + params);
    }
}
