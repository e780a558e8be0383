/*
 * Gson model of one banner entry, mapping JSON keys banner_id, img_url and link to properties.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerItem(
    @SerializedName("banner_id")
    val bannerId: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("link")
    val link: String
)
