/*
 * Request body with three string fields, app, tab and lang, serialized by Gson under those keys.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOverseaMobileBannerListReq(
    @SerializedName("app")
    val app: String,
    @SerializedName("tab")
    val tab: String,
    @SerializedName("lang")
    val lang: String
)
