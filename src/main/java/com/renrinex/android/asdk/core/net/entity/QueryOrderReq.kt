/*
 * Request body for an order query, with the snake_case keys order_id, app_id and order_type.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QueryOrderReq(
    @SerialName("order_id")
    val orderId: List<String>,
    @SerialName("app_id")
    val appId: String,
    val channel: String,  // 渠道ID
    val ts: Long,
    val device: DeviceInfo, // 设备信息
    @SerialName("order_type")
    val orderType: Int = 0, // 订单类型
)
