/*
 * Serializable request carrying a list of product IDs and one payment channel ID under snake_case
 * JSON keys.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductReq(
    /**
     * 商品ID， 列表
     */
    @SerialName("prod_id")
    val prodId: List<String>,
    /**
     * 支付通道类型
     */
    @SerialName("pay_channel_id")
    val payChannelId: Long,
)
