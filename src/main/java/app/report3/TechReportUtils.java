/*
 * Sends a BoosterTechReport event with an empty property map. Its common params are a copy of
 * extraKeys with sub_event_code set to reportName. Because the code is put last, it replaces any
 * sub_event_code in extraKeys, and the caller's map is left unchanged.
 */
package app.report3;

import app.log.VerificationLogger;

import app.report.ObsaTorReporter;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.MapsKt;

public abstract class TechReportUtils {
    public static final VerificationLogger LOG = new VerificationLogger("BoosterTechReportUtilsLog");

    public static void logTechReport(String reportName, LinkedHashMap extraKeys) {
        LinkedHashMap commonParams = new LinkedHashMap();
        commonParams.putAll(extraKeys);
        commonParams.put("sub_event_code", reportName);

        LOG.logRaw(3, "BoosterTechReportUtils: " + commonParams);

        List eventList = ObsaTorReporter.eventList;
        ObsaTorReporter.reportEvent(
            "BoosterTechReport",
            MapsKt.emptyMap(),
            commonParams
        );
    }
}
