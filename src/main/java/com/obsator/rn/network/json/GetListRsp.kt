package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Game list response bean.
 *
 * @property code, response code.
 * @property message, response message.
 * @property items, list of game.
 */
@Keep
data class GetListRsp(
    // JSON中的code字段，表示响应码。
    @SerializedName("code")
    val code: Int,

    // JSON中的msg字段，表示响应消息。
    @SerializedName("msg")
    val message: String,

    // JSON中的items字段，表示游戏列表。
    @SerializedName("items")
    val items: List<GameItem>
)
