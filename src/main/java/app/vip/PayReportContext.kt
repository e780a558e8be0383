package app.vip

// 支付上报上下文
data class PayReportContext(
    val channelType: String,
    val productId: String,
    val basePlanId: String,
    val isSubscription: Boolean,
    val orderId: String = "",
    val entrySource: LaunchTarget? = null,
    val catalogSnapshotId: String = "",
    val attemptId: String,
)
