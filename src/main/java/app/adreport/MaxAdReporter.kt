/*
 * Logs ad events and forwards them to ObsaTorReporter. The three failure helpers add fail fields
 * to the caller's params and go through reportEvent. reportEvent logs the raw params first, then
 * turns every value into a string before sending.
 */
package app.adreport

import ads.AdErrorFail
import app.log.VerificationLogger
import app.report.ObsaTorReporter
import com.bumptech.glide.d_2

/**
 * MAX 广告事件上报
 */
object MaxAdReporter {

    @JvmField
    val logger = VerificationLogger("MaxAdReportLog")

    /**
     * 记录并上报事件
     *
     * @param eventName 事件名
     * @param params 事件参数
     */
    @JvmStatic
    fun reportEvent(eventName: String, params: Map<String, Any?>?) {
        logger.logRaw(4, "max ad report, event[$eventName], params[$params]")
        // Null params become an empty map, and null values become empty strings, so {"a" to null,
        // "b" to 3} is sent as {"a" to "", "b" to "3"}.
        ObsaTorReporter.report(eventName, params.orEmpty().mapValues { it.value?.toString() ?: "" })
    }

    /**
     * 上报广告拉取失败
     */
    @JvmStatic
    fun reportAdPullFail(error: d_2, params: Map<String, Any?>) {
        val failReason: String? = error.getErrorName()
        // Map plus replaces any fail_reason key already in params instead of keeping both.
        reportEvent("AdPullFail", params + mapOf("fail_reason" to failReason))
    }

    /**
     * 上报 Banner 加载失败
     */
    @JvmStatic
    fun reportBannerLoadFail(error: d_2, params: Map<String, Any?>) {
        val failReason: String? = error.getErrorName()
        val data2: Map<String, Any?> = params + ("fail_reason" to failReason)
        val errorFail = error as? AdErrorFail
        // An error that is not an AdErrorFail, or whose code is null, reports fail_code as an
        // empty string.
        val failCode: String = errorFail?.code ?: ""
        reportEvent("BannerLoadFail", data2 + ("fail_code" to failCode))
    }

    /**
     * 上报插屏展示被拦截
     */
    @JvmStatic
    fun reportIntShowBlock(blockReason: String?) {
        reportEvent("int_show_block", mapOf("block_reason" to blockReason))
    }
}
