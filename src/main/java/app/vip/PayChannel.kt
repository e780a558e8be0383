package app.vip

/**
 * 支付渠道信息
 */
data class PayChannel(
    /** 渠道ID */
    val channelId: String,
    /** 是否支持自动续费 */
    val supportsAutoRenew: Boolean,
)
