package app.tracking;

import android.content.Context;

import analytics.PublicParams;

import app.monitor.ReportConfig;

import events.EventSink;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One tracker's state: its config and sinks, the page the user is on (set by ScreenNameTask) and
 * the event being reported; every report carries the page fields.
 */
public final class PageSession {
    /** Told when a page is entered or left. */
    public interface PageCallbacks {
        PageCallbacks NONE = new PageCallbacks() {
            @Override
            public void onEnter() {
            }

            @Override
            public void onLeave() {
            }
        };

        void onEnter();

        void onLeave();
    }

    public Context appContext;
    public ReportConfig config;
    public EventSink sink;
    public EventSink reportFilter;
    public String currentEvent;
    public String currentPage;
    public String previousPage;
    public Long pageStartTime;
    public PageCallbacks callbacks = PageCallbacks.NONE;
    public final Map<String, String> extras = new ConcurrentHashMap<>();

    public void init(Context context, ReportConfig config, EventSink sink) {
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.sink = sink;
    }

    /** The event now being reported; null between reports. */
    public void updateEvent(String event) {
        currentEvent = event;
    }

    /** The page just entered becomes the report's current page. */
    public void commitPage() {
        extras.put("curpage", currentPage);
        extras.put("prepage", previousPage == null ? "" : previousPage);
    }

    /** Leaving page after staying duration ms (null when its start is unknown). */
    public void recordTransition(String page, String previous, Long duration) {
        extras.put("curpage", page);
        extras.put("prepage", previous == null ? "" : previous);
        extras.put("dur", duration == null ? "" : String.valueOf(duration));
    }

    /** Config fields, public params, page fields, then the report's common fields and repo. */
    public Map buildEvent(Map repo, String event, Map common) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("pro", config.pro);
        params.put("cha", config.cha);
        params.put("ver", config.ver);
        params.put("dty", config.dty);
        params.put("platform", config.platform);
        params.putAll(PublicParams.publicParams);
        params.putAll(extras);
        params.put("eid", event);
        params.put("ctime", String.valueOf(System.currentTimeMillis()));
        params.putAll(common);
        params.putAll(repo);
        return params;
    }

    /** Builds the report and hands it to the dispatcher, telling the filter (or else the sink). */
    public void report(Map repo, String event, Map common) {
        Map params = buildEvent(repo, event, common);
        EventSink target = reportFilter != null ? reportFilter : sink;
        if (target != null) {
            target.onReport(event, params);
        }
        ViewTracker.reporter.dispatch(config.url, params);
    }
}
