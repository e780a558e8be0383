package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 订单信息
 */
@Serializable
data class OrderInfo(
    /// 订单id
    @SerialName("order_id")
    val orderId: String,
    /// 支付状态
    val status: Int,
    /// 验证状态
    @SerialName("verify_status")
    val verifyStatus: Int = 0,
    /// 发货状态
    @SerialName("deliver_status")
    val deliverStatus: Int = 0,
    /// 用户id
    @SerialName("user_id")
    val userId: String = "",
    /// 商品id
    @SerialName("prod_id")
    val productId: String = ""
)
