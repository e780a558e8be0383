package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Game info request bean.
 *
 * @property packageName, game's package name.
 * @property gameName, game's name.
 */
@Keep
data class GetGameInfoReq(
    // JSON中的package_name字段，表示你的游戏包名。
    @SerializedName("package_name")
    val packageName: String,

    // JSON中的game_name字段，表示你的游戏名称。
    @SerializedName("game_name")
    val gameName: String
)
