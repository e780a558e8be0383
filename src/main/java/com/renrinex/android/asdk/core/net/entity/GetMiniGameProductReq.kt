/*
 * Product request by ID list and pay channel; no field has a default, so callers must supply all
 * three.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMiniGameProductReq(
    @SerialName("prod_id")
    val prodIds: List<String>,
    @SerialName("pay_channel_id")
    val payChannelId: Long,
    @SerialName("ext_info")
    val extInfo: String,
)
