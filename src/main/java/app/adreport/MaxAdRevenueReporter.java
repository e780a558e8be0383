/*
 * Turns an AppLovin MAX ad callback into an Adjust ad revenue event. reportRevenue reads the raw
 * fields, and buildPayload validates them and turns blank strings into null. trackTo then copies
 * the resulting MaxAdRevenuePayload onto an AdjustAdRevenue and tracks it. A false return means
 * either the payload was rejected, which is logged at level 5, or the Adjust call threw, which is
 * logged as an error. Nothing is retried.
 */
package app.adreport;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;

import app.log.VerificationLogger;
import app.text.StringUtils;

/**
 * AppLovin MAX 广告收益上报工具。
 *
 * <p>职责单一：校验回调原始值、装配 [MaxAdRevenuePayload]、调用
 * [com.adjust.sdk.Adjust.trackAdRevenue]，并统一记录日志。
 *
 * <p>工具内部完成字段校验，调用方无需对各个回调字段重复判空。
 */
public abstract class MaxAdRevenueReporter {

    public static final VerificationLogger LOG = new VerificationLogger("MaxAdjustRevenueReportLog");

    /**
     * 读取 MAX 回调中的收益字段并上报到 Adjust。
     *
     * @return 上报成功返回 true；收益无效或上报异常返回 false
     */
    public static boolean reportRevenue(MaxAd ad) {
        // ad must not be null, because this first call dereferences it and nothing here catches
        // the exception. A null precision becomes the empty string, which buildPayload rejects, so
        // a missing precision skips the report.
        String revenuePrecision = ad.getRevenuePrecision();
        if (revenuePrecision == null) {
            revenuePrecision = "";
        }
        double revenue = ad.getRevenue();
        String adUnitId = ad.getAdUnitId();
        String network = ad.getNetworkName();
        String placement = ad.getPlacement();
        MaxAdRevenuePayload payload = buildPayload(revenuePrecision, revenue, adUnitId, network, placement);
        if (payload == null) {
            double currentRevenue = ad.getRevenue();
            LOG.log(5, "skip MAX ad revenue: invalid revenue, revenue[" + currentRevenue + "], precision["
                    + revenuePrecision + "], adUnitId[" + ad.getAdUnitId() + "]");
            return false;
        }
        return trackTo(payload);
    }

    /**
     * 校验原始回调字段，生成最终上报 payload。
     *
     * <p>参数约束：
     *  - revenuePrecision 不能为空串
     *  - revenue 必须在 (0, Double.MAX_VALUE] 之间
     *  - 三个可空 String 参数允许 null，由本方法把空白串过滤为 null
     */
    private static MaxAdRevenuePayload buildPayload(String revenuePrecision, double revenueRaw,
                                            String adUnitId,
                                            String network,
                                            String placement) {
        // 未提供 precision 时不上报。
        if (revenuePrecision.length() == 0) {
            return null;
        }

        // 收益有效性校验：0 < 收益 <= Double.MAX_VALUE（NaN 与 Infinity 均不满足该比较而被拒绝）。
        if (!(Math.abs(revenueRaw) <= Double.MAX_VALUE && !(revenueRaw <= 0.0))) {
            return null;
        }

        // 网络/广告ID/广告位空白串处理为 null，避免上报空字符串。
        if (network != null && StringUtils.isBlank(network)) {
            network = null;
        }
        if (adUnitId != null && StringUtils.isBlank(adUnitId)) {
            adUnitId = null;
        }
        if (placement != null && StringUtils.isBlank(placement)) {
            placement = null;
        }
        return new MaxAdRevenuePayload(network, revenueRaw, adUnitId, placement);
    }

    /**
     * 将 payload 翻译为 Adjust AdRevenue 对象并上报，成功/失败均记录日志。
     */
    private static boolean trackTo(MaxAdRevenuePayload p) {
        try {
            // The source string is fixed and the currency is always "USD", so the payload's
            // revenue is reported as a USD amount. The optional network, unit and placement are
            // set only when they are non-null.
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
            adRevenue.setRevenue(p.getRevenue(), "USD");
            String network = p.getNetwork();
            if (network != null) {
                adRevenue.setAdRevenueNetwork(network);
            }
            String adUnitId = p.getAdUnitId();
            if (adUnitId != null) {
                adRevenue.setAdRevenueUnit(adUnitId);
            }
            String placement = p.getPlacement();
            if (placement != null) {
                adRevenue.setAdRevenuePlacement(placement);
            }
            Adjust.trackAdRevenue(adRevenue);
            LOG.log(4, "reported MAX ad revenue: " + p);
            return true;
        } catch (Exception e) {
            // Any exception thrown while building or tracking the event, including one from
            // Adjust.trackAdRevenue, becomes a false return, and only its message is logged.
            LOG.error("report MAX ad revenue failed: " + p + ", error[" + e.getMessage() + "]");
            return false;
        }
    }
}
