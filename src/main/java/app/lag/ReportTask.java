/*
 * Carries out one of two actions on an exit report, chosen by the kind fixed at construction: kind
 * 0 hands the report to the shared report queue, while every other kind adds the report's count to
 * the stats counter, if reachable, and writes a debug line with the report's client identifier.
 */
package app.lag;

import gm.MonitorContext;
import gm.StatsCounter;
import hm.ReportTypes;
import im.ConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import lf.EventMapBuilder;
import logging.Logger2;
import rk.ExitReport;

public final class ReportTask implements Runnable {
    public final int kind;
    public final ExitReport report;

    public ReportTask(ExitReport exitReport, int i) {
        this.kind = i;
        this.report = exitReport;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ExitReport exitReport = this.report;
        switch (kind) {
            case 0:
                // hand the report over to the queue
                Intrinsics.checkNotNullParameter(exitReport, "$reportData");
                ReportQueue.instance.handle(exitReport);
                return;
            default:
                // record the cached count and log the cached report
                if (exitReport.count > 0) {
                    MonitorContext context = ConfigHolder.context;
                    if (context != null) {
                        StatsCounter stats = context.stats;
                        if (stats != null) {
                            int type = ReportTypes.lagType;
                            stats.increment(2, exitReport.count);
                        }
                    }
                }
                // The client identifier is read only when debug logging is on, so the JSON lookup
                // costs nothing otherwise.
                if (Logger2.debugEnabled) {
                    String str = "VelleVel_lag_report";
                    String clientIdentify = exitReport.json.optString("client_identify");
                    Logger2 logger = Logger2.instance;
                    logger.debug(new String[]{str, EventMapBuilder.concat("deal cached report data, clientIdentify: ", clientIdentify)});
                }
                return;
        }
    }
}
