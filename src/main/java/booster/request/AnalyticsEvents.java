/*
 * Holds the fixed set of booster analytics event names. They cover proxy and direct probe
 * outcomes, probe comparison, per-session and per-destination traffic statistics, and acceleration
 * interruption.
 */
package booster.request;

import kotlin.collections.ArraysKt;

import java.util.Set;

/**
 * booster 埋点事件名称集合。
 */
public abstract class AnalyticsEvents {
    /**
     * The class is abstract and has only this constructor, so it is used only through its static
     * set.
     */
    public AnalyticsEvents() {
        super();
    }

    /** 已知的 booster 埋点事件名称 */
    public static final Set<String> EVENT_NAMES = ArraysKt.toSet(new String[]{"huhubooster.observatory_proxy_probe_success", "huhubooster.observatory_proxy_probe_fail", "huhubooster.observatory_direct_probe_success", "huhubooster.observatory_direct_probe_fail", "huhubooster.observatory_probe_cmp_success", "huhubooster.observatory_probe_cmp_fail", "huhubooster.traffic_stats", "huhubooster.traffic_session_summary", "huhubooster.dest_traffic_stats", "huhubooster.dest_traffic_session_summary", "huhubooster.acc_interrupted"});
}
