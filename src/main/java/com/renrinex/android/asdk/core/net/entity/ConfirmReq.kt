/*
 * Serializable request body carrying one order id, written under the JSON key order_id.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfirmReq(
    @SerialName("order_id")
    val orderId: String,
)
