package app.adreport;

import androidx.lifecycle.f1_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.brilano.sdk.core.api.ATAdInfo;

import app.log.VerificationLogger;
import app.text.StringUtils;

/**
 * TopOn 广告收益上报工具，把收益数据上报到 Adjust。
 *
 * <p>契约：
 *  - 接收可为 null 的 [com.brilano.sdk.core.api.ATAdInfo]（TopOn SDK 定义的广告信息）
 *  - 收益（publisherRevenue）为 null、<= 0 或币种为 null/空白 时打 Log 跳过
 */
public abstract class TopOnAdRevenueReporter {

    public static final VerificationLogger LOG = new VerificationLogger("TopOnAdjustRevenueReportLog");

    /**
     * 上报 Adjust TopOn 收益事件。
     *
     * <p>业务前置条件：
     *  1. adInfo 非 null（调用方可空，本方法兜底）
     *  2. publisherRevenue 非 null 且 > 0（来自 ATAdInfo#getPublisherRevenue）
     *  3. currency 非 null 且非空白字符串
     *
     * @param adInfo TopOn SDK 广告回调对象；允许 null（此时仅记录日志）
     */
    public static void reportRevenue(ATAdInfo adInfo) {
        if (adInfo == null) {
            LOG.log(5, "skip TopOn revenue report: adInfo is null");
            return;
        }

        // 获取收益与币种，币种为空白时统一视为 null。
        Double revenue = adInfo.getPublisherRevenue();
        String currency = adInfo.getCurrency();
        if (currency != null && StringUtils.isBlank(currency)) {
            currency = null;
        }

        // 前置条件校验：收益为空 / 非正 / 币种缺失三类任一命中均跳过。
        if (revenue == null || revenue <= 0 || currency == null) {
            // The log prints the raw currency from adInfo, so a blank currency shows as blank
            // here, not as null.
            LOG.log(5, "skip invalid TopOn revenue: revenue["
                    + revenue + "], currency["
                    + adInfo.getCurrency() + "], info[" + adInfo + "]");
            return;
        }

        // 固定使用 topon_sdk 作为收益来源。
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("topon_sdk");
        // Unlike the MAX reporter, the currency comes from the ad info after blank-to-null
        // checking.
        adRevenue.setRevenue(revenue, currency);
        // The network firm id is sent as its string form, for example 6 becomes "6".
        adRevenue.setAdRevenueNetwork(String.valueOf(adInfo.getNetworkFirmId()));
        adRevenue.setAdRevenueUnit(adInfo.getAdsourceId());
        adRevenue.setAdRevenuePlacement(adInfo.getPlacementId());

        // There is no try/catch here, so an exception from Adjust propagates to the caller.
        Adjust.trackAdRevenue(adRevenue);
        // 补全日志后缀并按级别 3 记录。
        f1_2.y(new StringBuilder("reported TopOn revenue[").append(revenue).append(" ").append(currency)
                .append("], info[").append(adInfo), "]", LOG, 3);
    }
}
