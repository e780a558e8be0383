/*
 * Logs and reports core tech events. The two fetch helpers build the parameter map for the
 * fetch_rainbow_result event: return_code 1 with the error code and message on failure,
 * return_code 0 with a count on success.
 */
package tech.fendalix;

import analytics.Reporter;

import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import collections.MapUtils;

import kotlin.Pair;

import java.util.Map;

public abstract class CoreTechReportUtils {
    public static final Logger2 LOG;

    static {
        Logger2 logger = new Logger2("CoreTechReportUtilsLog");
        LOG = logger;
    }

    public static void doReport(String str, Map map) {
        LOG.log(4, "doReport, eid: " + str + ", params: " + map);
        app.report.ObsaTorReporter.report(str, map);
    }

    public static void reportFetchError(String errorCode, String errorMsg, long j) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        // cost is sent as its decimal string; for example, 250 becomes "250".
        doReport("fetch_rainbow_result", MapUtils.mapOf(new Pair("return_code", "1"), new Pair("error_code", errorCode), new Pair("error_msg", errorMsg), new Pair("cost", String.valueOf(j))));
    }

    public static void reportFetchSuccess(int i, long j) {
        doReport("fetch_rainbow_result", MapUtils.mapOf(new Pair("return_code", "0"), new Pair("count", String.valueOf(i)), new Pair("cost", String.valueOf(j))));
    }
}
