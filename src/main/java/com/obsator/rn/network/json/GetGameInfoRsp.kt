package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Game info response bean.
 *
 * @property code, response code.
 * @property message, response message.
 * @property data, response data.
 */
@Keep
data class GetGameInfoRsp(
    // JSON中的code字段，表示响应码。
    @SerializedName("code")
    val code: Int,

    // JSON中的msg字段，表示响应消息。
    @SerializedName("msg")
    val message: String,

    // JSON中的data字段，表示响应数据。
    @SerializedName("data")
    val data: GameItem
)
