/*
 * Sends a booster tech event: copies the extra properties into a new map, adds the sub-event code,
 * logs the map and reports it as BoosterTechReport, with an empty map as the second argument.
 */
package tech.fendalix;

import analytics.Reporter;

import app.log.Logger2;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public abstract class BoosterTechReportUtils {
    public static final Logger2 LOG;

    static {
        Logger2 logger = new Logger2("BoosterTechReportUtilsLog");
        LOG = logger;
    }

    public static void reportBoosterTech(String subEventCode, LinkedHashMap extend) {
        LinkedHashMap props = new LinkedHashMap();
        props.putAll(extend);
        // This put comes after putAll, so a sub_event_code key already in extend is overwritten.
        props.put("sub_event_code", subEventCode);

        LOG.log(3, "BoosterTechReportUtils: ".concat(String.valueOf(props)));

        app.report.ObsaTorReporter.reportEvent("BoosterTechReport", MapsKt.emptyMap(), props);
    }
}
