package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Game list request bean.
 *
 * @property country, game support or not in which country.
 * @property pageIndex, request page index.
 * @property pageSize, request page size.
 */
@Keep
data class GetListReq(
    // JSON中的country字段，表示在哪个国家进行过滤。
    @SerializedName("country")
    val country: String,

    // JSON中的page_index字段，表示第几页。
    @SerializedName("page_index")
    val pageIndex: Int,

    // JSON中的page_size字段，表示每页包含的条目数。
    @SerializedName("page_size")
    val pageSize: Int
)
