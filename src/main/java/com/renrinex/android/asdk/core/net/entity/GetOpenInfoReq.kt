/*
 * Request body holding one identifier, serialized to JSON under the key request_id.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOpenInfoReq(
    @SerialName("request_id")
    val requestId: String,
)
