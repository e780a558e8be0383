package util;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;

import java.util.LinkedHashMap;

/**
 * The page a screen reports its impressions and page-outs under: its page type and name
 * (none / "" until the screen is created).
 */
public final class ParcelableExperimentCohort {
    public PageType pageType = PageType.none;
    public String pageName = "";

    /**
     * The result screen's node-switch click: reports "cut_server" with the current node and
     * package before the node picker opens (feedback's CutServerReporter sends the same event).
     */
    public void start(String serverName, String packageName) {
        LinkedHashMap params = EventMapBuilder.build(pageName, ActionType.cut_server, EventType.click, pageType, "");
        params.put("server_name", serverName);
        params.put("package_name", packageName);
        app.report.ObsaTorReporter.report("dt_clck/detail/cut_server", params);
    }
}
