/*
 * Response holding code, msg and a list of BannerItem, each decoded through BannerItem's key
 * mappings.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOverseaMobileBannerListRsp(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val message: String,
    @SerializedName("items")
    val items: List<BannerItem>
)
