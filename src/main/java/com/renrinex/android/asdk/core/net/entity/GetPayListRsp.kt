package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

/**
 * 查询支付通道rsp
 */
@Serializable
data class GetPayListRsp(
    val retcode: Int = -1,
    val errmsg: String = "",
    val channels: List<PayChannelInfo>? = emptyList(),
)
