/*
 * Turns a dimension map, a numeric field map and a sampled string map into one timestamped
 * DetectReport, dropping entries whose key or value is null or empty. It then passes the same
 * three maps to each dispatcher in the HeadersBuilder's entries list. When tracing is enabled and
 * dims carries a usable traceId, the built report is also cached in ReportChecker under that id,
 * with underscores turned into colons. The dispatcher tree is walked depth first through recursive
 * dispatch calls, and each child builds its own report.
 */
package app.booster.core;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NetConfig;

import java.util.ArrayList;
import java.util.Map;

import app.log.LogHolder;

import app.monitor.HeadersBuilder;

import app.alvinia.ReportChecker;

import com.zaldetro.monitor.jce.Field;

import report.DetectReport;
import app.report.ReportItem;

public final class HalConfigDispatcher {
    public final HeadersBuilder children;

    public HalConfigDispatcher(HeadersBuilder headersBuilder) {
        this.children = headersBuilder;
    }

    public final void dispatch(Map<String, String> dims, Map<String, Double> fields, Map<String, String> sampled) {
        // Both dims and fields must be non-empty, but sampled is optional, so a null or empty
        // sampled map still produces a report.
        if (dims != null && !dims.isEmpty() && fields != null && !fields.isEmpty()) {
            DetectReport detectReport = new DetectReport();
            detectReport.timestamp = System.currentTimeMillis();
            for (Map.Entry<String, String> stringStringEntry : dims.entrySet()) {
                if (stringStringEntry.getKey() == null || stringStringEntry.getKey().isEmpty() || stringStringEntry.getValue() == null || stringStringEntry.getValue().isEmpty()) {
                    continue;
                }
                detectReport.dims.add(new ReportItem(stringStringEntry.getKey(), stringStringEntry.getValue()));
            }
            for (Map.Entry<String, Double> stringDoubleEntry : fields.entrySet()) {
                // Unlike the string maps, a numeric value is kept whenever it is non-null, so 0.0
                // still becomes a Field.
                if (stringDoubleEntry.getKey() == null || stringDoubleEntry.getKey().isEmpty() || stringDoubleEntry.getValue() == null) {
                    continue;
                }
                detectReport.fields.add(new Field(stringDoubleEntry.getKey(), stringDoubleEntry.getValue()));
            }
            if (sampled != null && !sampled.isEmpty()) {
                for (Map.Entry<String, String> stringStringEntry2 : sampled.entrySet()) {
                    if (stringStringEntry2.getKey() == null || stringStringEntry2.getKey().isEmpty() || stringStringEntry2.getValue() == null || stringStringEntry2.getValue().isEmpty()) {
                        continue;
                    }
                    detectReport.sampled.add(new ReportItem(stringStringEntry2.getKey(), stringStringEntry2.getValue()));
                }
            }
            if (NetConfig.getInstance().isTraceEnabled()) {
                String traceId = dims.get("traceId");
                // Example: a traceId of "a_b_c" is cached under "a:b:c"; an absent, empty or
                // "none" id caches nothing.
                if (!TextUtils.isEmpty(traceId) && !"none".equals(traceId)) {
                    ReportChecker.getInstance().reportCache.put(traceId.replace('_', ':'), detectReport);
                }
            }
            // needTrace runs on every accepted dispatch, whether or not the cache write above
            // happened.
            NetConfig.getInstance().needTrace();
            // Children receive the original maps, not the filtered report, so each child repeats
            // the filtering.
            for (HalConfigDispatcher halConfigDispatcher : (ArrayList<HalConfigDispatcher>) children.entries) {
                halConfigDispatcher.dispatch(dims, fields, sampled);
            }
        } else {
            // Reached when dims or fields is null or empty; no report is built and no child is
            // called.
            LogHolder.app.logPlainTag("HalConfigWrapper", "dims or fields is empty, return");
        }
    }
}
