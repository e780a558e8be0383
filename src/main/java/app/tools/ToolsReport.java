/*
 * Sends an error event for the tools page. reportError chooses a module name from the game name,
 * merges the error code, the message and that name into a base click event map, logs the map, and
 * reports it under the given key.
 */
package app.tools;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import app.log.Logger2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import collections.MapUtils;
import java.util.Map;
import report.EventMapBuilder;

public abstract class ToolsReport {
    public static final Logger2 logger = new Logger2("ToolsViewReportHelpeLog");

    public static void reportError(String gameName, String errorCode, String errorMsg, String key, ActionType actionType, String refer) {
        // Two specific game names map to fixed record names; any other name is appended to the
        // prefix, so a game named X gives module_error_X, and a null name gives module_error_null.
        String name = "module_error_";
        if (Intrinsics.areEqual(gameName, "Brawl Stars")) {
            name = "brawl_stars_records";
        } else if (Intrinsics.areEqual(gameName, "Clash Royale")) {
            name = "clash_royale_records";
        } else {
            name = name + gameName;
        }
        Map map = EventMapBuilder.build("tools", actionType, EventType.click, PageType.tools_page, refer);
        Map map2 = MapUtils.mapOf(new Pair("error_code", errorCode),
                new Pair("error_msg", errorMsg),
                new Pair("module_name", name));
        // putAll replaces any entry with the same key, so these three error fields override the
        // base map's values for error_code, error_msg and module_name.
        map.putAll(map2);
        logger.log(4, "report Map, " + map);
        app.report.ObsaTorReporter.report(key, map);
    }
}
