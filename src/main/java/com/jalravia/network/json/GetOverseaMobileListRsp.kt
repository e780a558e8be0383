/*
 * Response with the same shape as CheckOverseaMobileValidRsp: code, msg and a list of Item.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOverseaMobileListRsp(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val message: String,
    @SerializedName("items")
    val items: List<Item>
)
