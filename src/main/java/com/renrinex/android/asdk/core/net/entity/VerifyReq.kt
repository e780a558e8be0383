/*
 * Serializable purchase-verification request carrying order ids plus in-app signature and purchase
 * data under snake_case JSON keys.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all four keys.
 */
@Serializable
data class VerifyReq(
    @SerialName("order_id")
    val orderId: String,
    @SerialName("ch_order_id")
    val channelOrderId: String,
    @SerialName("in_app_signature")
    val inAppSignature: String,
    @SerialName("in_app_purchase_data")
    val inAppPurchaseData: String,
)
