/*
 * Reports an ad sub-event in two steps: it logs the code and params locally through LOG, then
 * sends them to ObsaTorReporter under the event name "ADReport".
 */
package app.adreport;

import collections.MapUtils;
import app.log.VerificationLogger;
import app.report.ObsaTorReporter;
import kotlin.Pair;

import java.util.Map;

/**
 * 广告链路子事件上报助手。
 *
 * <p>职责仅两件：
 *  1. 把子事件分类名（code + params）落入 [VerificationLogger]，便于本地调试
 *  2. 把同一份参数透传到 [ObsaTorReporter] 完成线上上报
 */
public abstract class AdReportLogger {

    public static final VerificationLogger LOG = new VerificationLogger("TopOnAdReportLog");

    /**
     * 上报广告信息子事件。
     *
     * @param code   子事件码，同时作为子事件名
     * @param params 子事件参数，会合并到上报参数中
     */
    public static void reportSubEvent(String code, Map params) {
        String logMessage = "ad report, subcode[" + code + "], params[" + params + "]";
        LOG.log(4, logMessage);
        // Both sub_event_code and sub_event_name are set to code before params is merged in, so a
        // params entry with either key replaces them. For example, code "load_fail" with params
        // {"sub_event_name":"x"} sends the name "x".
        Map trackParams = MapUtils.mutableMapOf(
                new Pair("sub_event_code", code),
                new Pair("sub_event_name", code));
        trackParams.putAll(params);
        ObsaTorReporter.report("ADReport", trackParams);
    }
}
