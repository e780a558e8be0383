/*
 * Models a create-order response decoded by kotlinx.serialization.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only retcode and errmsg must be present in the JSON; the order and payment fields decode to null
 * when their keys are missing.
 */
@Serializable
data class CreateOrderRsp(
    val retcode: Int,
    val errmsg: String,
    @SerialName("order_id") val orderId: String? = null,
    val price: String? = null,
    @SerialName("pay_url") val payUrl: String? = null,
    @SerialName("prod_id") val prodId: String? = null,
    @SerialName("pay_order_id") val payOrderId: String? = null,
)
