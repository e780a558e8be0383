/*
 * Order query response; info becomes an empty list when omitted.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
data class QueryOrderRsp(
    val retcode: Int,
    val errmsg: String,
    val info: List<OrderInfo> = emptyList(),
)
